/*
 * Forwards each AdMob banner event to a BannerListener one to one, and folds success and failure
 * into a single boolean load callback.
 */
package ads.mediation;

import com.google.android.gms.ads.AdListener;

import app.listener.BannerListener;

/**
 * Relays an AdMob banner's events to the SDK's mediation waterfall.
 */
public final class MediationAdListener extends AdListener {
    public final BannerListener listener;

    public MediationAdListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded() {
        listener.onBannerLoaded(true);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // The error code is dropped, so the listener only learns that loading failed.
        listener.onBannerLoaded(false);
    }

    @Override
    public final void onAdClicked() {
        listener.onClick();
    }
}
