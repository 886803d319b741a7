/*
 * Declares the waterfall's contract for an interstitial network: request, show once loaded,
 * destroy. The shown implementations keep the activity and the events from the request for the
 * later show.
 */
package com.appbrain.mediation;

import android.app.Activity;

import com.appbrain.KeepClass;

import app.listener.InterstitialListener;

/**
 * A network's interstitial inside the SDK's mediation waterfall.
 */
public interface AppBrainInterstitialAdapter extends KeepClass {
    /**
     * Starts loading for the network's ad unit id; the result and later events go to events (in
     * the waterfall a MediatedInterstitial).
     */
    void requestInterstitialAd(Activity activity, String adUnitId, InterstitialListener events);

    /**
     * Shows the loaded interstitial; false when it could not be shown.
     */
    boolean showInterstitial();

    void onDestroy();
}
