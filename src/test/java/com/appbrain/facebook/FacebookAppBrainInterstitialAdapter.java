/*
 * An interstitial adapter with empty methods: requestInterstitialAd never calls its listener, so a
 * load through it never completes, and showInterstitial always reports that nothing was shown.
 */
package com.appbrain.facebook;

import android.app.Activity;

import app.listener.InterstitialListener;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

/** A network adapter found by the name the waterfall looks up, whose network never answers a load. */
public final class FacebookAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    @Override
    public void requestInterstitialAd(Activity activity, String adUnitId, InterstitialListener events) {
    }

    @Override
    public boolean showInterstitial() {
        return false;
    }

    @Override
    public void onDestroy() {
    }
}
