package app.api;

/** The app's listener of an interstitial (or offerwall) shown by the SDK; called on the UI thread. */
public interface AdListener {
    /** An interstitial is preloaded and can be shown. */
    default void onLoaded() {
    }

    /** The screen is shown. */
    void onShown();

    /** The user clicked the ad. */
    void onClicked();

    /** The screen is gone; clicked tells whether the ad was clicked. */
    void onFinished(boolean clicked);

    /** The screen could not be shown; 1 = no ad, 2 = the screen failed. */
    void onFailed(int reason);
}
