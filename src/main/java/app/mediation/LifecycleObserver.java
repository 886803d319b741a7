/*
 * An activity listener that acts only on destroy, which it passes to the loader's scheduleDestroy;
 * resume and pause do nothing.
 */
package app.mediation;

import app.ads.ActivityStateListener;

/**
 * Ends an interstitial loader with its activity.
 */
public final class LifecycleObserver implements ActivityStateListener {
    public final InterstitialLoader loader;

    public LifecycleObserver(InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onDestroy() {
        loader.scheduleDestroy();
    }
}
