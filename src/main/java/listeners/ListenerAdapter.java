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

    @Override
    public final void onShown() {
        if (loader.callback != null) {
            loader.callback.onShown();
        }
    }

    @Override
    public final void onClosed() {
        clicked = true;
        if (loader.callback != null) {
            loader.callback.onClosed();
        }
    }

    @Override
    public final void onFinished(boolean clicked) {
        if (finished) {
            return;
        }
        finished = true;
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
        notifyFailed(1);
    }

    @Override
    public final void onNoFill() {
        notifyFailed(1);
    }

    @Override
    public final void onInterstitialClicked() {
        onClosed();
    }

    @Override
    public final void onHidden() {
        onFinished(clicked);
    }

    @Override
    public final void onClosed(boolean completed) {
        onFinished(clicked);
    }

    @Override
    public final void onBanner(View view) {
    }

    @Override
    public final void onNoAd() {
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
