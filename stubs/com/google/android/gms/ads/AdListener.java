// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served): the base
// class of ad event listeners (AdView.loadAd answers onAdLoaded / onAdFailedToLoad). This project
// only subclasses it without overrides, so every event keeps the base behaviour of doing nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
