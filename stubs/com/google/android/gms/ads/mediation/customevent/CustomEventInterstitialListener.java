// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
// (Google Mobile Ads SDK, not served): how a custom event reports an interstitial back to AdMob.
// Only the members this project calls.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
