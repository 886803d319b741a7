package com.appbrain.mediation;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.mediation.MediationInterstitialLoadCallback;

import app.listener.InterstitialListener;

/**
 * AdMob's interstitial as a network of the SDK's mediation waterfall.
 */
public final class AdMobAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    public Activity activity;
    public InterstitialAd ad;

    @Override
    public final void requestInterstitialAd(Activity activity, String adUnitId, InterstitialListener events) {
        this.activity = activity;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new MediationInterstitialLoadCallback(this, events));
    }

    @Override
    public final boolean showInterstitial() {
        if (ad == null) {
            return false;
        }
        ad.show(activity);
        return true;
    }

    @Override
    public final void onDestroy() {
        ad = null;
    }
}
