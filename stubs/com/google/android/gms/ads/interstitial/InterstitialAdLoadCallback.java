// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (Google Mobile
// Ads SDK, not served): told by InterstitialAd.load whether an ad loaded. This project only
// subclasses it to relay load success and failure; the base does nothing.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    /**
     * The error comes as an int code here. The real method receives a LoadAdError.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
