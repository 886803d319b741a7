/*
 * Runs the interstitial mediation waterfall for one request. Entries polled from the Waterfall are
 * tried one at a time, and each becomes a MediatedInterstitial kept in the InterstitialQueue.
 * loadNext holds back while any attempt is LOADING or LOADED. Otherwise it starts the next entry's
 * adapter and posts a load timeout; when entries run out, it either waits once for timed-out
 * attempts or marks the request failed. The destroyed flag and the queue's closed flag stop
 * further work, and teardown runs through MediationTask kind 1.
 */
package app.mediation;

import android.app.Activity;
import android.util.Log;

import app.api.AdSource;
import app.util.AdUtils;
import app.host.AdHost;
import app.prefs.AndroidUtils;
import app.proto.AdNetwork;
import app.proto.MediationEntry;
import app.ads.SharedState;
import app.ads.StatsStore;
import app.support.MediationHelpers;
import app.ui.WrappedHelper;
import app.webview.BannerAd;

import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

import java.util.ArrayList;

public final class InterstitialLoader {

    public final Activity activity;
    public final AdSource adUnit;
    public final String requestId;
    public final AdHost callback;

    public final InterstitialQueue queue = new InterstitialQueue();
    public final Waterfall pending = new Waterfall();
    public boolean testMode = true;
    /**
     * This is set only by MediationTask kind 1. The config callback and the wait task check it and
     * do nothing once it is set.
     */
    public boolean destroyed;
    /**
     * It is set when the wait task is posted and never cleared here, so a loader waits at most
     * once.
     */
    public boolean waitScheduled;
    /**
     * Registered with AdHost for the activity in the constructor and unregistered during teardown.
     */
    public final LifecycleObserver lifecycleObserver;

    /**
     * Loops over pending entries, recording ADAPTER_NOT_FOUND for each one whose adapter can't be
     * created. It stops when an adapter is found and started, when the pending list is empty, or
     * when an attempt in flight has to finish first.
     */
    public static void loadNext(InterstitialLoader interstitialLoader) {
        MediationEntry mediationEntry;
        WrappedHelper wrappedHelper;
        while (true) {
            // A closed queue stops the waterfall outright.
            if (interstitialLoader.queue.closed) {
                return;
            }
            for (MediatedInterstitial interstitial : (ArrayList<MediatedInterstitial>) interstitialLoader.queue.items) {
                final InterstitialState state = interstitial.state;
                // Only one attempt may be active: a LOADING ad is still in flight and a LOADED one
                // is ready, so the next entry is not tried.
                if (state == InterstitialState.LOADING || state == InterstitialState.LOADED) {
                    return;
                }
            }
            mediationEntry = (MediationEntry) interstitialLoader.pending.poll();
            // Pending is empty. An ad in LOADING_TIMEOUT may still report back, so wait once
            // ("medinwati", default 10000 ms) before failing. waitScheduled allows only one
            // timer.
            if (mediationEntry == null) {
                for (MediatedInterstitial interstitial : (ArrayList<MediatedInterstitial>) interstitialLoader.queue.items) {
                    if (interstitial.state == InterstitialState.LOADING_TIMEOUT) {
                        if (!interstitialLoader.waitScheduled) {
                            interstitialLoader.waitScheduled = true;
                            StatsStore instance = SharedState.instance;
                            final long delay = StatsStore.getLong("medinwati", 10000L);
                            AndroidUtils.runOnMainDelayed(new MediationTask(interstitialLoader, 2), delay);
                        }
                        return;
                    }
                }
                // With no pending entries and no timed-out ad to wait for, the request is marked
                // status 4, the loader is torn down and the host hears error code 1.
                MediationStats stats = MediationStats.getInstance();
                String id = interstitialLoader.requestId;
                synchronized (stats) {
                    MediationRequest request = stats.findRequest(id);
                    if (request != null) {
                        request.status = 4;
                        stats.commit(request);
                    }
                }
                interstitialLoader.scheduleDestroy();
                interstitialLoader.callback.onFailedToLoad(1);
                return;
            }
            wrappedHelper = null;
            // Bit 1 of bitField must be set before getKind is used. Without it wrappedHelper stays
            // null and the entry counts as ADAPTER_NOT_FOUND.
            if ((mediationEntry.bitField & 1) == 1) {
                final AdNetwork kind = mediationEntry.getKind();
                AppBrainInterstitialAdapter adapter;
                // Cases follow the AdNetwork ordinals.
                switch (kind.ordinal()) {
                    case 1:
                        adapter = new AppBrainAppBrainInterstitialAdapter();
                        break;
                    case 2:
                        // Adapters other than the built-in one are created by class name through
                        // MediationHelpers.instantiate. A null result is handled like an unknown
                        // kind.
                        adapter = (AppBrainInterstitialAdapter) MediationHelpers.instantiate("com.appbrain.mediation.AdMobAppBrainInterstitialAdapter");
                        break;
                    case 3:
                        adapter = (AppBrainInterstitialAdapter) MediationHelpers.instantiate("com.appbrain.facebook.FacebookAppBrainInterstitialAdapter");
                        break;
                    case 4:
                        adapter = (AppBrainInterstitialAdapter) MediationHelpers.instantiate("com.appbrain.chartboost.ChartboostAppBrainInterstitialAdapter");
                        break;
                    case 5:
                        adapter = (AppBrainInterstitialAdapter) MediationHelpers.instantiate("com.appbrain.inmobi.InMobiAppBrainInterstitialAdapter");
                        break;
                    case 6:
                        adapter = (AppBrainInterstitialAdapter) MediationHelpers.instantiate("com.appbrain.mopub.MoPubAppBrainInterstitialAdapter");
                        break;
                    default:
                        adapter = null;
                        break;
                }
                if (adapter != null) {
                    wrappedHelper = new WrappedHelper(adapter, 10, kind);
                }
            }
            // A usable adapter leaves the loop; otherwise the failure is recorded and the next
            // entry is polled.
            if (wrappedHelper != null) {
                break;
            }
            MediationStats.getInstance().recordFailure(interstitialLoader.requestId, mediationEntry.adUnit, LoadError.ADAPTER_NOT_FOUND);
        }
        final BannerAd listener = new BannerAd(interstitialLoader, mediationEntry);
        final Activity activity = interstitialLoader.activity;
        final MediatedInterstitial mediatedInterstitial = new MediatedInterstitial(activity, wrappedHelper, mediationEntry, listener);
        final InterstitialQueue queue = interstitialLoader.queue;
        if (queue.closed) {
            AdUtils.fail("Interstitial already shown");
        }
        else {
            queue.items.add(mediatedInterstitial);
        }
        final boolean testMode = interstitialLoader.testMode;
        // Only a fresh attempt, whose state is still null, is started. It is set to LOADING before
        // the adapter call, so a failure reported during that call already passes onFailed's state
        // check.
        if (mediatedInterstitial.state != null) {
            return;
        }
        mediatedInterstitial.state = InterstitialState.LOADING;
        Log.println(Log.DEBUG, "AppBrain", "Requesting mediated interstitial from " + mediationEntry.getKind());
        String adUnitId;
        if (!testMode && (mediationEntry.bitField & 0x8) == 0x8) {
            adUnitId = mediationEntry.testAdUnitId;
        }
        else {
            adUnitId = mediationEntry.adUnitId;
        }
        // Any Throwable from the adapter fails this attempt with ERROR through onFailed and skips
        // the timeout.
        try {
            ((AppBrainInterstitialAdapter) wrappedHelper.pendingExperiments).requestInterstitialAd(activity, adUnitId, mediatedInterstitial);
        }
        catch (Throwable t) {
            Log.println(Log.INFO, "AppBrain", "Error requesting interstitial: " + wrappedHelper.taskCompletionSource + ", " + t);
            mediatedInterstitial.onFailed(LoadError.ERROR);
            return;
        }
        // After loadTimeoutMs ("medinloti", default 5000 ms), InterstitialTimeoutTask kind 0 moves
        // an attempt that is still LOADING to LOADING_TIMEOUT.
        AndroidUtils.runOnMainDelayed(new InterstitialTimeoutTask(mediatedInterstitial, 0), mediatedInterstitial.loadTimeoutMs);
    }

    /**
     * Registers the lifecycle observer with AdHost for the activity right away; MediationTask kind
     * 1 unregisters it.
     */
    public InterstitialLoader(Activity activity, final AdSource adUnit, final String requestId, final AdHost callback) {
        super();
        this.activity = activity;
        this.adUnit = adUnit;
        this.requestId = requestId;
        this.callback = callback;
        final LifecycleObserver lifecycleObserver = new LifecycleObserver(this);
        AdHost.register(activity, lifecycleObserver);
        this.lifecycleObserver = lifecycleObserver;
    }

    /**
     * Teardown goes through AndroidUtils.runOnUiThread as MediationTask kind 1. Calling this more
     * than once is harmless, because that task checks destroyed first.
     */
    public final void scheduleDestroy() {
        AndroidUtils.runOnUiThread(new MediationTask(this, 1));
    }
}
