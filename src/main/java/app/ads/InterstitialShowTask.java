/*
 * Runnable that shows one interstitial, first from a mediation loader's queue and otherwise
 * through a fallback picked from the options' type and random draws. The mediated path claims the
 * queue's current item once, destroying the rest, and returns only when the adapter reports the ad
 * shown. Otherwise type 3 shows a plain interstitial and type 2 goes to mediation. Other types try
 * a popup with the given probability, then a plain interstitial at the stored apppopup rate, and
 * finally mediation.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

import listeners.ListenerAdapter;
import app.api.AdListener;
import app.mediation.InterstitialQueue;
import app.mediation.InterstitialState;
import app.mediation.InterstitialTimeoutTask;
import app.mediation.MediatedInterstitial;
import app.mediation.LoadError;
import app.mediation.MediationStats;
import app.messages.AdFormat;
import app.prefs.AndroidUtils;
import app.ui.WrappedHelper;

import java.util.Iterator;
import java.util.List;

public final class InterstitialShowTask implements Runnable {
    public final AdFormat skipReason;
    public final double probability;
    public final boolean allowFallback;
    public final app.mediation.InterstitialLoader mediation;
    public final Activity activity;
    public final InterstitialOptions options;
    public final AdListener callback;

    public InterstitialShowTask(Activity activity, boolean allowFallback, InterstitialOptions options, ListenerAdapter callback, app.mediation.InterstitialLoader mediationLoader, double probability, AdFormat skipReason) {
        this.activity = activity;
        this.allowFallback = allowFallback;
        this.options = options;
        this.callback = callback;
        this.mediation = mediationLoader;
        this.probability = probability;
        this.skipReason = skipReason;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list = AdsUtils.registry;
        app.mediation.InterstitialLoader mediationLoader = this.mediation;
        // A null or destroyed loader skips straight to the fallback below.
        if (mediationLoader != null && !mediationLoader.destroyed) {
            InterstitialQueue interstitialQueue = mediationLoader.queue;
            MediatedInterstitial interstitial = null;
            // Runs only while the queue is open and has a current item; because the queue is
            // closed afterwards, a second run finds nothing here and falls through to the
            // fallback.
            if (!interstitialQueue.closed && interstitialQueue.current != null) {
                Iterator<MediatedInterstitial> it = interstitialQueue.items.iterator();
                while (it.hasNext()) {
                    MediatedInterstitial interstitial2 = it.next();
                    // Every queued item except current is destroyed, so only the chosen one stays
                    // alive.
                    if (interstitial2 != interstitialQueue.current) {
                        interstitial2.destroy();
                    }
                }
                interstitialQueue.closed = true;
                interstitial = interstitialQueue.current;
            }
            if (interstitial != null) {
                boolean success = false;
                // Only a LOADED item is shown; it moves to OPENING before the adapter call, and an
                // item in any other state leaves success false.
                if (interstitial.state == InterstitialState.LOADED) {
                    interstitial.state = InterstitialState.OPENING;
                    StringBuilder sb = new StringBuilder("Showing mediated interstitial from ");
                    sb.append(interstitial.config.getKind());
                    Log.println(3, "AppBrain", sb.toString());
                    WrappedHelper wrappedHelper = interstitial.adapter;
                    boolean shown = false;
                    // A Throwable from the adapter is logged at priority 4 (Log.INFO) and counts
                    // as not shown.
                    try {
                        shown = ((AppBrainInterstitialAdapter) wrappedHelper.pendingExperiments).showInterstitial();
                    } catch (Throwable th) {
                        StringBuilder sb2 = new StringBuilder("Error showing interstitial: ");
                        sb2.append(wrappedHelper.taskCompletionSource);
                        sb2.append(", ");
                        sb2.append(th);
                        Log.println(4, "AppBrain", sb2.toString());
                    }
                    if (shown) {
                        success = true;
                        // On success an InterstitialTimeoutTask for this item is scheduled after
                        // showTimeoutMs; on failure the item gets onOpenFailed with
                        // LoadError.ERROR and the fallback runs.
                        AndroidUtils.runOnMainDelayed(new InterstitialTimeoutTask(interstitial, 1), interstitial.showTimeoutMs);
                    } else {
                        interstitial.onOpenFailed(LoadError.ERROR);
                    }
                }
                if (success) {
                    MediationStats.getInstance().recordShow(mediationLoader.requestId);
                }
                if (success) {
                    return;
                }
            }
        }
        InterstitialOptions options = this.options;
        if (options.type != 2) {
            if (options.type == 3) {
                AdsUtils.showInterstitial(this.activity, this.allowFallback, this.options, this.callback);
                return;
            }
            // Example for a type other than 2 or 3: with probability 0.3, 30% of runs show a
            // popup. Of the other 70%, the default apppopup of 0.05 sends 3.5% of all runs to
            // showInterstitial, and the remaining 66.5% reach showMediated.
            if (Math.random() < this.probability) {
                // With no skipReason the popup request is tagged SKIPPED_INTERSTITIAL.
                AdRequestState adRequest2 = new AdRequestState(this.options, this.skipReason == null ? AdFormat.SKIPPED_INTERSTITIAL : this.skipReason);
                adRequest2.listener = this.callback;
                AdsUtils.showPopup(this.activity, adRequest2);
                return;
            }
            StatsStore statsStore = SharedState.instance;
            double apppopup = StatsStore.getDouble("apppopup", 0.05d);
            if (Math.random() < apppopup) {
                AdsUtils.showInterstitial(this.activity, this.allowFallback, this.options, this.callback);
                return;
            }
        }
        AdsUtils.showMediated(this.activity, this.allowFallback, this.options, this.callback, this.skipReason);
    }
}
