/*
 * Runs a Google Mobile Ads interstitial as one waterfall network. requestInterstitialAd keeps the
 * activity and the listener, then starts InterstitialAd.load with a
 * MediationInterstitialLoadCallback that is handed this adapter. showInterstitial works only once
 * the public ad field holds a loaded ad: it attaches the full-screen callbacks and shows on the
 * stored activity. onDestroy drops the ad, so later shows return false.
 */
package com.appbrain.mediation;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.mediation.MediationInterstitialLoadCallback;

import app.listener.InterstitialListener;

/**
 * AdMob's interstitial as a network of the SDK's mediation waterfall.
 */
public final class AdMobAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    public Activity activity;
    public InterstitialAd ad;
    public InterstitialListener events;

    @Override
    public final void requestInterstitialAd(Activity activity, String adUnitId, InterstitialListener events) {
        this.activity = activity;
        this.events = events;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new MediationInterstitialLoadCallback(this, events));
    }

    @Override
    public final boolean showInterstitial() {
        // Reached with no ad loaded yet, or after onDestroy; events is not touched.
        if (ad == null) {
            return false;
        }
        // The shown ad reports its showing, click and dismissal to the waterfall.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                events.onOpened();
            }

            @Override
            public void onAdClicked() {
                events.onClick();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The close always reports false for clicked, since a click has already been
                // passed on by onAdClicked.
                events.onClosed(false);
            }
        });
        // Uses the activity from the last requestInterstitialAd, so a request must come before any
        // show.
        ad.show(activity);
        return true;
    }

    @Override
    public final void onDestroy() {
        ad = null;
    }
}
