/*
 * Receives a mediation adapter's events and updates the state of the pending banner or
 * interstitial they belong to, then passes the result on to the loader's callback and the
 * mediation stats. One class serves both ad kinds: banner callbacks cast owner to AdCommand, and
 * interstitial callbacks cast it to MediatedInterstitial, so each instance must be built with the
 * owner type matching the callbacks it will get. Banner entries move from state 1 or 2 to 3 on
 * success or 4 on failure. Interstitials move from LOADING to LOADED, from OPENING to OPENED, and
 * are destroyed on close.
 */
package ads.mediation;

import android.util.Log;

import com.appbrain.KeepClass;
import com.appbrain.mediation.AppBrainBannerAdapter;

import app.util.AdUtils;

import app.listener.BannerListener;
import app.listener.InterstitialListener;

import app.mediation.InterstitialLoader;
import app.mediation.InterstitialState;
import app.mediation.MediatedBannerLoader;
import app.mediation.MediatedInterstitial;
import app.mediation.LoadError;
import app.mediation.MediationRequest;
import app.mediation.MediationStats;
import app.mediation.PendingBanner;

import app.tasks.AdCommand;
import app.ui.WrappedHelper;

import app.prefs.AndroidUtils;


import app.data.AdUnitRef;

import app.webview.BannerAd;

import java.util.EnumSet;

/**
 * Relays mediation adapter events to the pending banner or interstitial.
 */
public final class MediatedBannerListener implements BannerListener, InterstitialListener {
    /**
     * 0 makes onClick treat owner as a banner AdCommand, and any other value makes it treat owner
     * as a MediatedInterstitial.
     */
    public final int mode;
    public final KeepClass keepClass;
    /**
     * Each callback casts this to the type it expects, so a mismatched owner throws
     * ClassCastException.
     */
    public final Object owner;

    public MediatedBannerListener(KeepClass instance, Object ad, int flag) {
        mode = flag;
        keepClass = instance;
        owner = ad;
    }

    @Override
    public final void onClick() {
        switch (mode) {
            case 0: {
                AdCommand triple = (AdCommand) owner;
                AdUtils.assertCondition("Not on UI thread when expected to!", AndroidUtils.isMainThread());

                // Only report the click if it was earlier reported as a success
                if (triple.pending.state == 3) {
                    Log.println(Log.DEBUG, "AppBrain", "Mediated banner from " +
                            triple.entry.getKind() + " clicked");
                    // Both the stats and the app callback use the loader's request id, which ties
                    // the click to the same request its load was recorded under.
                    MediationStats.getInstance().recordClick(triple.loader.requestId);
                    triple.loader.callback.onBannerClicked();
                }
                return;
            }
            default: {
                MediatedInterstitial currentInterstitial = (MediatedInterstitial) owner;

                // A click while opening counts as opened
                if (currentInterstitial.state == InterstitialState.OPENING) {
                    currentInterstitial.state = InterstitialState.OPENED;
                }

                // The click is counted and forwarded only when checkState accepts the current
                // state against OPENED.
                if (currentInterstitial.checkState("clicked", EnumSet.of(InterstitialState.OPENED))) {
                    BannerAd session = currentInterstitial.listener;
                    session.loaded = true;
                    MediationStats.getInstance().recordClick(((InterstitialLoader) session.host).requestId);
                    ((InterstitialLoader) session.host).callback.onInterstitialClicked();
                }
                return;
            }
        }
    }

    @Override
    public final void onBannerLoaded(boolean success) {
        if (success) {
            AdCommand triple = (AdCommand) owner;
            AdUtils.assertCondition("Not on UI thread when expected to!", AndroidUtils.isMainThread());

            int state = triple.pending.state;
            // Only states 1 and 2 accept a result, so a late callback after success (3) or failure
            // (4) is ignored.
            if (state == 1 || state == 2) {
                Log.println(Log.DEBUG, "AppBrain", "Successfully loaded mediated banner from " +
                        triple.entry.getKind());
                // Successfully loaded
                triple.pending.state = 3;
                triple.loader.clearEntries();
                MediationStats mediationManager = MediationStats.getInstance();
                mediationManager.recordLoad(triple.loader.requestId, triple.entry.adUnit);
                mediationManager.recordShow(triple.loader.requestId);
                String requestId = triple.loader.requestId;
                AdUnitRef unit = triple.entry.adUnit;
                // The lookup and the commit share the stats object's lock, so another block
                // synchronized on it cannot run between findRequest and commit.
                synchronized (mediationManager) {
                    MediationRequest request = mediationManager.findRequest(requestId);
                    // If the request is no longer found, nothing is recorded on it or committed.
                    if (request != null) {
                        request.addFailure(unit, 1);
                        mediationManager.commit(request);
                    }
                }
                MediatedBannerLoader loader = triple.loader;
                // The pending adapter becomes the loader's current ad, and its view is handed to
                // the app callback for display.
                WrappedHelper adapter = loader.currentAd = triple.pending.adapter;
                loader.callback.showBannerView(((AppBrainBannerAdapter) adapter.pendingExperiments).getView());
                // refreshTask is scheduled refreshMs after the banner is shown.
                AndroidUtils.runOnMainDelayed(loader.refreshTask, loader.refreshMs);
            }
            return;
        }

        // Every banner failure is reported as NO_FILL, because onBannerLoaded carries only a
        // boolean.
        LoadError failure = LoadError.NO_FILL;
        AdCommand triple = (AdCommand) owner;
        AdUtils.assertCondition("Not on UI thread when expected to!", AndroidUtils.isMainThread());
        PendingBanner pending = triple.pending;
        int state = pending.state;
        if (state == 1 || state == 2) {
            // The adapter's banner is destroyed and the entry marked 4 before the loader reports
            // the failure, so any later callback for this entry falls outside states 1 and 2 and
            // is ignored.
            pending.adapter.destroyBanner();
            pending.state = 4;
            MediatedBannerLoader loader = triple.loader;
            loader.testMode = false;
            loader.reportFailure(triple.entry, failure);
        }
    }

    @Override
    public final void onFailedToLoad(int errCode) {
        // Code 1 from the adapter means no fill, and any other code is reported as a generic
        // error.
        final LoadError adapterError = (errCode == 1 ? LoadError.NO_FILL : LoadError.ERROR);
        ((MediatedInterstitial) owner).onFailed(adapterError);
    }

    @Override
    public final void onOpened() {
        MediatedInterstitial interstitial = (MediatedInterstitial) owner;

        if (interstitial.checkState("opened",
                EnumSet.of(InterstitialState.OPENING))) {
            // Only an interstitial that is still OPENING moves to OPENED, and the session's hide
            // runs after that.
            interstitial.state = InterstitialState.OPENED;
            interstitial.listener.hide();
        }
    }

    @Override
    public final void onClosed(boolean complete) {
        final MediatedInterstitial interstitial = (MediatedInterstitial) owner;

        // A close is accepted from OPENING as well, which covers an ad that closes without an open
        // callback. The interstitial is destroyed before the session is told.
        if (interstitial.checkState("closed",
                EnumSet.of(InterstitialState.OPENING, InterstitialState.OPENED))) {
            interstitial.destroy();
            interstitial.listener.onShow();
        }
    }

    @Override
    public final void onInterstitialLoaded() {
        MediatedInterstitial interstitial = (MediatedInterstitial) owner;

        // LOADING_TIMEOUT is accepted too, so an ad that arrives after the timeout still becomes
        // LOADED.
        if (interstitial.checkState("loaded", EnumSet.of(InterstitialState.LOADING,
                InterstitialState.LOADING_TIMEOUT))) {
            interstitial.state = InterstitialState.LOADED;
            interstitial.listener.destroy();
        }
    }
}
