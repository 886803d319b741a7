/*
 * Wraps a Google Mobile Ads AdView as one banner network of the waterfall. loadBanner creates the
 * view, routes its events to listener through MediationAdListener and starts the request. getView,
 * onPause and onDestroy then act on that same field, which is null before loadBanner and after
 * onDestroy.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ads.mediation.MediationAdListener;

import app.listener.BannerListener;

/**
 * AdMob's banner as a network of the SDK's mediation waterfall.
 */
public final class AdMobAppBrainBannerAdapter implements AppBrainBannerAdapter {
    public AdView view;

    @Override
    public final boolean loadBanner(Context context, String adUnitId, BannerListener listener) {
        view = new AdView(context);
        view.setAdUnitId(adUnitId);
        view.setAdListener(new MediationAdListener(listener));
        view.loadAd(new AdRequest.Builder().build());
        // Always true, because the load is started unconditionally; its outcome reaches listener
        // later, never through this return value.
        return true;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final void onPause() {
        if (view != null) {
            view.pause();
        }
    }

    @Override
    public final void onDestroy() {
        if (view != null) {
            view.destroy();
            view = null;
        }
    }
}
