/*
 * Plays one of three roles, chosen by the constructor and stored in type. With a context and an
 * InterstitialSession it drives a banner session. With a package name it caches that package's
 * first install time. With an InterstitialLoader and a MediationEntry it reports one mediated
 * network's outcome back to the loader. Each callback switches on type: the session branch loads
 * or disposes the session, while the other branch logs the outcome in MediationStats under the
 * loader's request id and notifies the loader's callback.
 */
package app.webview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;

import app.urls.UrlRewriter;

import app.ads.AdRequestState;
import app.ads.AdsUtils;
import app.ads.InterstitialOptions;
import app.ads.InterstitialSession;
import app.ads.ScreenCallbacks;

import app.events.AdEventListener;

import app.messages.AdFormat;

import app.mediation.InterstitialLoader;
import app.mediation.InterstitialQueue;
import app.mediation.InterstitialState;
import app.mediation.LoadError;
import app.mediation.MediatedInterstitial;
import app.mediation.MediationRequest;
import app.mediation.MediationStats;

import app.data.AdUnitRef;

import app.prefs.AndroidUtils;
import app.prefs.PackageUtils;

import app.proto.MediationEntry;

import app.api.AdRequest;

import app.util.AdUtils;

import java.util.ArrayList;

public final class BannerAd implements ScreenCallbacks, AdEventListener {

    // 1: banner session, 2: package install time, 3: interstitial loader
    public int type;

    /**
     * The InterstitialSession, the package name or the MediationEntry, for types 1, 2 and 3
     * respectively.
     */
    public final Object source;
    /**
     * The Context for type 1, the InterstitialLoader for type 3, and for type 2 the cached install
     * time (a Long, or null) once getInstallTime has run.
     */
    public Object host;
    /**
     * For type 1 this is set once the session is disposed, so later onShow or destroy calls skip
     * disposal. For type 2 it is set once the install-time lookup has run, even if the lookup
     * found nothing.
     */
    public boolean loaded;

    public BannerAd(InterstitialLoader interstitialLoader, MediationEntry networkConfig) {
        this.type = 3;
        this.host = interstitialLoader;
        this.source = networkConfig;
    }

    public BannerAd(Context context, InterstitialSession interstitialSession) {
        this.type = 1;
        this.source = interstitialSession;
        this.host = context;
    }

    public BannerAd(String packageName) {
        this.type = 2;
        this.source = packageName;
    }

    public BannerAd(String packageName, int extra) {
        this(packageName);
        this.type = 2;
    }

    @Override
    public boolean attachView(View view) {
        UrlRewriter.check(this.source);
        throw null;
    }

    /**
     * Looks the package up only on the first call. A missing package caches null, so later calls
     * return null without searching again.
     */
    public Long getInstallTime() {
        if (!this.loaded) {
            PackageInfo info = PackageUtils.findPackageInfo((String) this.source);
            this.host = info == null ? null : Long.valueOf(info.firstInstallTime);
            this.loaded = true;
        }
        return (Long) this.host;
    }

    /**
     * Handles a failed load from this network. A NO_FILL result clears the loader's testMode, the
     * failure is logged under the loader's request id, and loadNext moves the loader on to its
     * next entry.
     */
    public void onLoadResult(LoadError result) {
        if (result == LoadError.NO_FILL) {
            ((InterstitialLoader) this.host).testMode = false;
        }
        MediationStats.getInstance().recordFailure(((InterstitialLoader) this.host).requestId, ((MediationEntry) this.source).adUnit, result);
        InterstitialLoader.loadNext((InterstitialLoader) this.host);
    }

    public void onShow() {
        switch (this.type) {
            case 1:
                if (!this.loaded) {
                    this.loaded = true;
                    ((InterstitialSession) this.source).dispose();
                }
                break;
            default:
                // The casts in this branch rely on host and source having been set by the
                // InterstitialLoader constructor.
                MediationStats.getInstance().recordClose(((InterstitialLoader) this.host).requestId);
                ((InterstitialLoader) this.host).scheduleDestroy();
                ((InterstitialLoader) this.host).callback.onClosed(this.loaded);
                break;
        }
    }

    @Override
    public void hide() {
        switch (this.type) {
            case 1:
                AdUtils.log("HTML banner tried to call close()");
                break;
            default:
                MediationStats tracker = MediationStats.getInstance();
                String requestId = ((InterstitialLoader) this.host).requestId;
                AdUnitRef network = ((MediationEntry) this.source).adUnit;
                // Holding the tracker's lock makes the lookup, the added entry and the commit a
                // single step for any other code that locks the same tracker. A request id with no
                // record is skipped.
                synchronized (tracker) {
                    MediationRequest record = tracker.findRequest(requestId);
                    if (record != null) {
                        record.addFailure(network, 1);
                        tracker.commit(record);
                    }
                }
                ((InterstitialLoader) this.host).callback.onHidden();
                break;
        }
    }

    @Override
    public void show() {
        switch (this.type) {
            case 1:
                // Builds a banner request from the session's ad config and analytics tag, starts
                // it on the activity found from the stored context, then disposes the session
                // through onShow.
                AdRequest request = new AdRequest();
                request.adId = ((InterstitialSession) this.source).adConfig;
                request.setAnalytics(((InterstitialSession) this.source).analyticsTag);
                AdRequestState adRequestState = new AdRequestState(new InterstitialOptions(request), AdFormat.BANNER);
                AdsUtils.load(AndroidUtils.findActivity((Context) this.host), adRequestState);
                onShow();
                break;
            default:
                MediationStats tracker = MediationStats.getInstance();
                String requestId = ((InterstitialLoader) this.host).requestId;
                AdUnitRef network = ((MediationEntry) this.source).adUnit;
                synchronized (tracker) {
                    MediationRequest record = tracker.findRequest(requestId);
                    if (record != null) {
                        record.addFailure(network, 5);
                        tracker.commit(record);
                    }
                }
                break;
        }
    }

    @Override
    public void destroy() {
        switch (this.type) {
            case 1:
                onShow();
                break;
            default:
                InterstitialLoader interstitialLoader = (InterstitialLoader) this.host;
                // Read before the queue changes, so onShown fires only when no interstitial was
                // current beforehand.
                boolean hadCurrent = interstitialLoader.queue.current != null;
                InterstitialQueue interstitialQueue = interstitialLoader.queue;
                MediatedInterstitial loadedInterstitial = null;
                if (interstitialQueue.closed) {
                    AdUtils.log("Interstitial already shown");
                } else {
                    // keeps the first loaded interstitial and destroys every one after it
                    for (MediatedInterstitial interstitial : (ArrayList<MediatedInterstitial>) interstitialQueue.items) {
                        // Example: for [A failed, B loaded, C loaded, D], B becomes current, and C
                        // and D are destroyed whatever their state. A, ahead of the first loaded
                        // item, is left alone. If no item is loaded, current becomes null.
                        if (loadedInterstitial != null) {
                            interstitial.destroy();
                        } else if (interstitial.state == InterstitialState.LOADED) {
                            loadedInterstitial = interstitial;
                        }
                    }
                    interstitialQueue.current = loadedInterstitial;
                }
                MediationStats.getInstance().recordLoad(((InterstitialLoader) this.host).requestId, ((MediationEntry) this.source).adUnit);
                if (!hadCurrent) {
                    interstitialLoader.callback.onShown();
                }
                break;
        }
    }
}
