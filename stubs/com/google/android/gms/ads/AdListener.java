// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served): the base
// class of ad event listeners (AdView.loadAd answers onAdLoaded / onAdFailedToLoad). This project
// subclasses it to relay the events; the base behaviour of every event is to do nothing.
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
