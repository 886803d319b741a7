/*
 * Runs the SDK's own interstitial through the waterfall. requestInterstitialAd builds an AdRequest
 * from the parsed ad id and wraps it in an InterstitialLoader whose AdListener forwards load,
 * show, click, close and failure to events. prepare then starts the preload. showInterstitial asks
 * the same loader to show on the stored activity, and onDestroy drops the loader so that later
 * shows return false.
 */
package com.appbrain.mediation;

import android.app.Activity;

import app.ads.InterstitialLoader;
import app.ads.InterstitialOptions;
import app.api.AdListener;
import app.api.AdRequest;
import app.api.AdSource;
import app.listener.InterstitialListener;
import app.messages.AdFormat;

/**
 * The SDK's own interstitial as a network of its mediation waterfall: an interstitial loader for
 * the ad id, preloaded on request and shown on showInterstitial; its events go to the waterfall.
 */
public final class AppBrainAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    public InterstitialLoader loader;
    public Activity activity;
    public InterstitialListener events;

    @Override
    public final void requestInterstitialAd(Activity activity, String adUnitId, final InterstitialListener events) {
        this.activity = activity;
        this.events = events;
        AdRequest request = new AdRequest().setAdId(AdSource.parse(adUnitId)).setAnalytics("mediation");
        // Each request builds a new loader and replaces the earlier one, so only the latest
        // request can be shown.
        loader = new InterstitialLoader(new InterstitialOptions(request), null, new AdListener() {
            @Override
            public void onLoaded() {
                events.onInterstitialLoaded();
            }

            @Override
            public void onShown() {
                events.onOpened();
            }

            @Override
            public void onClicked() {
                events.onClick();
            }

            @Override
            public void onFinished(boolean clicked) {
                // The clicked flag comes from the loader, so the close tells the waterfall whether
                // this show was clicked.
                events.onClosed(clicked);
            }

            @Override
            public void onFailed(int reason) {
                // Every failure the loader reports becomes onFailedToLoad, with its reason code
                // passed through unchanged.
                events.onFailedToLoad(reason);
            }
        }, false);
        // The loader reports the load result once: loaded, or failed (1, no fill) when refused.
        loader.prepare(activity);
    }

    @Override
    public final boolean showInterstitial() {
        // Without a prior request this is false; otherwise the loader's own answer decides the
        // result.
        return loader != null && loader.show(activity, null, 0.0, AdFormat.DIRECT);
    }

    @Override
    public final void onDestroy() {
        loader = null;
    }
}
