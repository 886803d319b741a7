/*
 * Serializable display options for an interstitial, taken from an AdRequest or copied from another
 * instance with a new analytics tag. Type and theme start at 1 and change only through the copy
 * constructor. validateAdId screens ad ids before they are used.
 */
package app.ads;

import android.util.Log;

import app.api.AdRequest;
import app.api.AdSource;
import app.api.ScreenType;
import app.common.CodeNames;
import app.util.AdUtils;

import java.io.Serializable;

public final class InterstitialOptions implements Serializable {
    public final String customAnalytics;
    public final AdSource adId;
    public final int type;
    public final int theme;
    public final ScreenType screenType;

    public InterstitialOptions(AdRequest options) {
        // A null request is replaced by a fresh AdRequest, so the fields below take its defaults
        // instead of throwing.
        if (options == null) {
            options = new AdRequest();
        }
        this.customAnalytics = options.customAnalytics;
        this.type = 1;
        this.theme = 1;
        this.screenType = options.screenType;
        this.adId = options.adId;
    }

    /**
     * Copies every field from other except customAnalytics, which takes the given value, even
     * null.
     */
    public InterstitialOptions(InterstitialOptions other, String customAnalytics) {
        this.customAnalytics = customAnalytics;
        this.type = other.type;
        this.theme = other.theme;
        this.screenType = other.screenType;
        this.adId = other.adId;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "InterstitialOptions{customAnalytics='" + this.customAnalytics + "', type=" + CodeNames.typeToString(this.type) + ", theme=" + CodeNames.themeToString(this.theme) + ", screenType=" + this.screenType + ", adId=" + this.adId + '}';
    }

    public static AdSource validateAdId(AdSource adId) {
        // A null id passes through unchanged; a non-interstitial id is reported through
        // AdUtils.warn and logged at priority 6 (Log.ERROR), and null is returned so no id is
        // used.
        if (adId != null && !adId.isInterstitial) {
            String str = "Ad id '" + adId + "' is not an interstitial id. Using no ad id instead.";
            AdUtils.warn(str);
            Log.println(6, "AppBrain", str);
            return null;
        }
        return adId;
    }
}
