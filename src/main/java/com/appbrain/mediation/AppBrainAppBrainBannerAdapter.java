/*
 * Puts the SDK's own banner view into the waterfall. createBanner builds an AdView, and bind fills
 * its settings with the parsed ad id and an AdController whose calls become the listener's load
 * result and click. loadBanner uses that view and calls load. The view field is shared by getView,
 * onPause and onDestroy and is null before loadBanner and after onDestroy.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import app.api.AdController;
import app.api.AdSource;
import app.banner.AdView;
import app.listener.BannerListener;

/**
 * The SDK's own banner as a network of its mediation waterfall: a banner view for the ad id,
 * whose load result and clicks go to the waterfall's listener.
 */
public final class AppBrainAppBrainBannerAdapter implements AppBrainBannerAdapter {
    public AdView view;

    /**
     * A banner view for the ad id (its text form, see AdSource.parse) that reports to listener:
     * a banner shown or not (setEnabled) and a click (dispose).
     */
    public static AdView createBanner(Context context, String adUnitId, BannerListener listener) {
        return bind(new AdView(context), adUnitId, listener);
    }

    /**
     * Sets the banner view's ad id and listener (also for the SDK's banner as an AdMob custom
     * event, whose listener adapter needs the view).
     */
    public static AdView bind(AdView view, String adUnitId, final BannerListener listener) {
        // Overwrites any config and adapter the view already had, so binding the same view twice
        // keeps only the last ad id and listener.
        view.settings.adConfig = AdSource.parse(adUnitId);
        // The controller's methods are reused as events: setEnabled(true) or setEnabled(false)
        // becomes onBannerLoaded with the same value, and dispose becomes a click rather than a
        // teardown.
        view.settings.adapter = new AdController() {
            @Override
            public void dispose() {
                listener.onClick();
            }

            @Override
            public void setEnabled(boolean enabled) {
                listener.onBannerLoaded(enabled);
            }
        };
        return view;
    }

    @Override
    public final boolean loadBanner(Context context, String adUnitId, BannerListener listener) {
        view = createBanner(context, adUnitId, listener);
        // Binding happens first, so every result that load reports goes through the controller set
        // in bind.
        view.load();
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
