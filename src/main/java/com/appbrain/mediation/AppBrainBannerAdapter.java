/*
 * Declares what the waterfall needs from a banner network: start a load with its ad unit id and a
 * listener, hand out the resulting view, and pass pause and destroy on to it.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import com.appbrain.KeepClass;

import app.listener.BannerListener;

/**
 * A network's banner inside the SDK's mediation waterfall.
 */
public interface AppBrainBannerAdapter extends KeepClass {
    /**
     * Starts loading the banner for the network's ad unit id; false when no load was started. The
     * result goes to listener.
     */
    boolean loadBanner(Context context, String adUnitId, BannerListener listener);

    View getView();

    void onPause();

    void onDestroy();
}
