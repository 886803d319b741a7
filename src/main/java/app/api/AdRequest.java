/*
 * A fluent request: each setter stores one value and returns the same request.
 */
package app.api;

/** What the app asks for when it shows an interstitial or offerwall. */
public class AdRequest {
    /**
     * Each field stays null until its setter is called.
     */
    public String customAnalytics;
    public ScreenType screenType;
    public AdSource adId;

    public AdRequest setAnalytics(String customAnalytics) {
        this.customAnalytics = customAnalytics;
        return this;
    }

    public AdRequest setScreenType(ScreenType screenType) {
        this.screenType = screenType;
        return this;
    }

    public AdRequest setAdId(AdSource adId) {
        this.adId = adId;
        return this;
    }
}
