/*
 * Five callbacks that cover load success or failure, a click, the ad opening and the ad closing.
 */
package app.listener;

/**
 * What an interstitial adapter reports. onFailedToLoad takes 1 for no fill and any other code for
 * an error.
 */
public interface InterstitialListener {
    void onInterstitialLoaded();

    void onFailedToLoad(int errorCode);

    void onClick();

    void onOpened();

    void onClosed(boolean completed);
}
