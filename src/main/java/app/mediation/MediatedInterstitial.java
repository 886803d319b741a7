/*
 * One attempt to load and show an interstitial through a single mediation adapter, with its
 * progress kept in state. Adapter events arrive through the AdEvents methods, and each is handed
 * to a new MediatedBannerListener in interstitial mode. Failures reach onFailed, which passes them
 * to onOpenFailed while OPENING; otherwise it ends a loading attempt and tells the BannerAd
 * listener. Both failure paths go through checkState, which asserts the main thread and logs
 * events that arrive in an unexpected state instead of acting on them.
 */
package app.mediation;

import android.app.Activity;
import android.util.Log;

import app.util.AdUtils;
import app.data.AdUnitRef;
import app.events.AdEvents;
import app.prefs.AndroidUtils;
import app.proto.MediationEntry;
import app.ads.SharedState;
import app.ads.StatsStore;
import app.ui.WrappedHelper;
import app.webview.BannerAd;

import ads.mediation.MediatedBannerListener;

import java.util.EnumSet;

public final class MediatedInterstitial implements AdEvents {
    /**
     * Null until InterstitialLoader.loadNext sets LOADING, so a null state means the attempt has
     * not started.
     */
    public InterstitialState state;
    public final WrappedHelper adapter;
    public final MediationEntry config;
    public final BannerAd listener;
    public final long loadTimeoutMs;
    public final long showTimeoutMs;

    public MediatedInterstitial(Activity activity, WrappedHelper wrappedHelper, MediationEntry mediationEntry, BannerAd l) {
        super();
        this.adapter = wrappedHelper;
        this.config = mediationEntry;
        this.listener = l;
        StatsStore instance = SharedState.instance;
        // The load and show timeouts come from the StatsStore keys "medinloti" and "medinshoti",
        // defaulting to 5000 ms and 3000 ms.
        this.loadTimeoutMs = StatsStore.getLong("medinloti", 5000L);
        this.showTimeoutMs = StatsStore.getLong("medinshoti", 3000L);
    }

    // Adapter events, handled by a MediatedBannerListener in interstitial mode.
    @Override
    public final void onInterstitialLoaded() {
        new MediatedBannerListener(null, this, 1).onInterstitialLoaded();
    }

    @Override
    public final void onFailedToLoad(int errorCode) {
        new MediatedBannerListener(null, this, 1).onFailedToLoad(errorCode);
    }

    @Override
    public final void onClick() {
        new MediatedBannerListener(null, this, 1).onClick();
    }

    @Override
    public final void onOpened() {
        new MediatedBannerListener(null, this, 1).onOpened();
    }

    @Override
    public final void onClosed(boolean completed) {
        new MediatedBannerListener(null, this, 1).onClosed(completed);
    }

    /**
     * While OPENING, a failure counts as an open failure. Otherwise it counts only during LOADING
     * or LOADING_TIMEOUT, so a late failure after LOADED or DESTROYED is logged and ignored.
     */
    public final void onFailed(final LoadError loadError) {
        if (state == InterstitialState.OPENING) {
            this.onOpenFailed(loadError);
            return;
        }
        if (checkState("failed to load: " + loadError, EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT))) {
            // The adapter is released before the listener runs, so it is already freed when the
            // listener acts on the result.
            this.destroy();
            this.listener.onLoadResult(loadError);
        }
    }

    /**
     * Returns whether state is in set. For example, with set {OPENING} and state LOADED, it logs
     * the event with ", but ignoring because of unexpected state: LOADED" and returns false.
     */
    public final boolean checkState(final String event, final EnumSet<InterstitialState> set) {
        AdUtils.check("Not on UI thread when expected to!", AndroidUtils.isMainThread());
        final String message = "Mediated interstitial from " + this.config.getKind() + " " + event;
        if (set.contains(this.state)) {
            Log.println(Log.DEBUG, "AppBrain", message);
            return true;
        }
        Log.println(Log.DEBUG, "AppBrain", message + ", but ignoring because of unexpected state: " + this.state);
        return false;
    }

    /**
     * A failed open ends the whole request: the failure and status 4 are committed for this entry,
     * and the owning InterstitialLoader is torn down.
     */
    public final void onOpenFailed(final LoadError loadError) {
        if (this.checkState("failed to open: " + loadError, EnumSet.of(InterstitialState.OPENING))) {
            this.destroy();
            BannerAd listener = this.listener;
            MediationStats stats = MediationStats.getInstance();
            String requestId = ((InterstitialLoader) listener.host).requestId;
            AdUnitRef entryUnit = ((MediationEntry) listener.source).adUnit;
            synchronized (stats) {
                MediationRequest request = stats.findRequest(requestId);
                if (request != null) {
                    request.addFailure(entryUnit, loadError.code);
                    request.status = 4;
                    stats.commit(request);
                }
            }
            ((InterstitialLoader) listener.host).scheduleDestroy();
        }
    }

    /**
     * Safe to call more than once: the adapter is released only on the first move to DESTROYED.
     */
    public final void destroy() {
        if (state != InterstitialState.DESTROYED) {
            Log.println(Log.DEBUG, "AppBrain", "Destroying mediated interstitial from " + config.getKind());
            state = InterstitialState.DESTROYED;
            adapter.release();
        }
    }
}
