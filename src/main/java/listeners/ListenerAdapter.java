/*
 * Holds a loader and two flags. clicked is set by onClicked, so a mediated close can report the
 * click. finished lets only the first of onFinished or onFailed end the show. Changes to the
 * loader's state happen under its lock, and only while the loader still names this adapter as its
 * listener, so a stale adapter passes its event on but changes nothing. Any event for the app is
 * dropped when the loader has no callback.
 */
package listeners;

import android.view.View;

import app.ads.InterstitialLoader;
import app.api.AdListener;
import app.host.AdHost;

/**
 * The listener an InterstitialLoader hands to one load: it gets the events of the SDK's own screens
 * (AdListener, through CallbackRegistry) and of a mediated interstitial (AdHost), passes them on to
 * the app's listener (the loader's callback) and tells the loader when the show is over. A new
 * adapter per load lets the loader ignore events of older loads.
 */
public final class ListenerAdapter implements AdListener, AdHost {
    public final InterstitialLoader loader;
    public final int kind;
    public boolean clicked;
    public boolean finished;

    public ListenerAdapter(InterstitialLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    public final void notifyLoaded() {
        if (loader.callback != null) {
            loader.callback.onLoaded();
        }
    }

    public final void notifyFailed(int reason) {
        if (loader.callback != null) {
            loader.callback.onFailed(reason);
        }
    }

    /**
     * Both the screen's CREATED (AdListener) and the waterfall's "loaded" (AdHost, BannerAd type 3)
     * arrive here: while the loader waits for its mediated preload (PREPARED, 2) it is the load,
     * which makes the loader PRELOADED (3); otherwise the screen is shown.
     */
    @Override
    public final void onShown() {
        synchronized (loader) {
            // Both checks are needed: state 2 means a mediated preload is pending, and listener ==
            // this makes sure it belongs to this load. A late event from an older adapter finds
            // listener pointing elsewhere and falls through to onShown.
            if (loader.state == 2 && loader.listener == this) {
                loader.setState(3);
                // A successful load clears the recorded failures for this ad id in the shared
                // back-off.
                InterstitialLoader.sourceBackoff.reset(loader.request.adId);
                notifyLoaded();
                return;
            }
        }
        // Outside a pending preload of this load, the event means the screen has been shown.
        if (loader.callback != null) {
            loader.callback.onShown();
        }
    }

    /** The waterfall's load failed: a loader waiting for it goes back to NONE (1) and backs off. */
    private void onMediatedLoadFailed() {
        synchronized (loader) {
            if (loader.state == 2 && loader.listener == this) {
                loader.setState(1);
                InterstitialLoader.sourceBackoff.recordFailure(loader.request.adId);
            }
        }
        // The app is told of the failure with reason 1 even when the loader had already moved on;
        // only the state change is tied to this load.
        notifyFailed(1);
    }

    @Override
    public final void onClicked() {
        clicked = true;
        if (loader.callback != null) {
            loader.callback.onClicked();
        }
    }

    @Override
    public final void onFinished(boolean clicked) {
        // A second end of the show is ignored, so the loader hears of the end once and the app
        // gets a single onFinished or onFailed.
        if (finished) {
            return;
        }
        finished = true;
        // The loader learns of the end before the app's callback runs, the same order that
        // onFailed keeps.
        loader.onDismissed(this);
        if (loader.callback != null) {
            loader.callback.onFinished(clicked);
        }
    }

    @Override
    public final void onFailed(int reason) {
        if (finished) {
            return;
        }
        finished = true;
        loader.onDismissed(this);
        notifyFailed(reason);
    }

    @Override
    public final void onFailedToLoad(int errorCode) {
        onMediatedLoadFailed();
    }

    @Override
    public final void onNoFill() {
        onMediatedLoadFailed();
    }

    @Override
    public final void onInterstitialClicked() {
        onClicked();
    }

    /** The mediated interstitial opened (BannerAd type 3's hide): shown to the user. */
    @Override
    public final void onHidden() {
        if (loader.callback != null) {
            loader.callback.onShown();
        }
    }

    @Override
    public final void onClosed(boolean completed) {
        // The mediated close carries no click flag of its own, so the value saved by onClicked or
        // onInterstitialClicked is used and completed is ignored.
        onFinished(clicked);
    }

    /**
     * Banner events have no meaning for an interstitial load, so this and the other banner
     * callbacks do nothing.
     */
    @Override
    public final void onBanner(View view) {
    }

    @Override
    public final void onNoAd() {
        // No ad and timeout both report reason 1, like a failed mediated load, but leave the
        // loader's state as it is.
        notifyFailed(1);
    }

    @Override
    public final void onTimeout() {
        notifyFailed(1);
    }

    @Override
    public final void onBannerClicked() {
    }

    @Override
    public final void showBannerView(View view) {
    }
}
