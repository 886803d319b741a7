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
import app.mediation.LoadResult;
import app.mediation.MediatedInterstitial;
import app.mediation.MediationTracker;
import app.mediation.TrackingRecord;

import app.network.AdNetwork;

import app.prefs.AndroidUtils;
import app.prefs.PackageUtils;

import app.proto.NetworkConfig;

import app.request.AdRequest;

import app.support.AdUtils;

import java.util.ArrayList;

public final class BannerAd implements ScreenCallbacks, AdEventListener {

    // 1: banner session, 2: package install time, 3: interstitial loader
    public int type;

    public final Object source;
    public Object host;
    public boolean loaded;

    /**
     * Type 3: host is the loader and source is its network config.
     */
    public BannerAd(InterstitialLoader interstitialLoader, NetworkConfig networkConfig) {
        this.type = 3;
        this.host = interstitialLoader;
        this.source = networkConfig;
    }

    public BannerAd(Context context, InterstitialSession interstitialSession) {
        this.type = 1;
        this.source = interstitialSession;
        this.host = context;
    }

    /**
     * Type 2 keeps only the package name. host is filled lazily by getInstallTime.
     */
    public BannerAd(String packageName) {
        this.type = 2;
        this.source = packageName;
    }

    /**
     * The int argument is ignored; this behaves exactly like the one-argument constructor.
     */
    public BannerAd(String packageName, int extra) {
        this(packageName);
        this.type = 2;
    }

    @Override
    public boolean attachView(View view) {
        UrlRewriter.check(this.source);
        throw null;
    }

    public Long getInstallTime() {
        // host doubles as the cache. loaded is set even when the package is not found, so a null
        // result is cached and the lookup runs only once.
        if (!this.loaded) {
            PackageInfo info = PackageUtils.findPackageInfo((String) this.source);
            this.host = info == null ? null : Long.valueOf(info.firstInstallTime);
            this.loaded = true;
        }
        return (Long) this.host;
    }

    public void onLoadResult(LoadResult result) {
        // A no-fill result turns test mode off before the result is reported and the next load is
        // started.
        if (result == LoadResult.NO_FILL) {
            ((InterstitialLoader) this.host).testMode = false;
        }
        MediationTracker.getInstance().reportLoadResult(((InterstitialLoader) this.host).adUnitId, ((NetworkConfig) this.source).network, result);
        InterstitialLoader.loadNext((InterstitialLoader) this.host);
    }

    public void onShow() {
        switch (this.type) {
            case 1:
                // loaded guards dispose, so repeated calls dispose the session only once.
                if (!this.loaded) {
                    this.loaded = true;
                    ((InterstitialSession) this.source).dispose();
                }
                break;
            default:
                MediationTracker.getInstance().reportClosed(((InterstitialLoader) this.host).adUnitId);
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
                // Records event code 1 for this network under the tracker lock, so finding and
                // saving the record happen together. Nothing is recorded when no record exists.
                MediationTracker tracker = MediationTracker.getInstance();
                String adUnitId = ((InterstitialLoader) this.host).adUnitId;
                AdNetwork network = ((NetworkConfig) this.source).network;
                synchronized (tracker) {
                    TrackingRecord record = tracker.findRecord(adUnitId);
                    if (record != null) {
                        record.addEvent(network, 1);
                        tracker.saveRecord(record);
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
                AdRequest request = new AdRequest();
                request.config = ((InterstitialSession) this.source).adConfig;
                request.setTag(((InterstitialSession) this.source).analyticsTag);
                AdRequestState adRequestState = new AdRequestState(new InterstitialOptions(request), AdFormat.BANNER);
                AdsUtils.load(AndroidUtils.from((Context) this.host), adRequestState);
                onShow();
                break;
            default:
                // Same as hide, but records event code 5.
                MediationTracker tracker = MediationTracker.getInstance();
                String adUnitId = ((InterstitialLoader) this.host).adUnitId;
                AdNetwork network = ((NetworkConfig) this.source).network;
                synchronized (tracker) {
                    TrackingRecord record = tracker.findRecord(adUnitId);
                    if (record != null) {
                        record.addEvent(network, 5);
                        tracker.saveRecord(record);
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
                // Read before queue.current is replaced below, so onShown fires only when no
                // interstitial was current before this call.
                boolean hadCurrent = interstitialLoader.queue.current != null;
                InterstitialQueue interstitialQueue = ((InterstitialLoader) this.host).queue;
                MediatedInterstitial loadedInterstitial = null;
                // When the queue is closed, current is left unchanged, but the shown report below
                // still runs.
                if (interstitialQueue.closed) {
                    AdUtils.log("Interstitial already shown");
                } else {
                    // keeps the first loaded interstitial and destroys every one after it
                    for (MediatedInterstitial interstitial : (ArrayList<MediatedInterstitial>) interstitialQueue.items) {
                        // Entries before the first loaded one are left alone. If no entry is
                        // loaded, current ends up null.
                        if (loadedInterstitial != null) {
                            interstitial.destroy();
                        } else if (interstitial.state == InterstitialState.LOADED) {
                            loadedInterstitial = interstitial;
                        }
                    }
                    interstitialQueue.current = loadedInterstitial;
                }
                MediationTracker.getInstance().reportShown(((InterstitialLoader) this.host).adUnitId, ((NetworkConfig) this.source).network);
                if (!hadCurrent) {
                    InterstitialLoader interstitialLoader2 = (InterstitialLoader) this.host;
                    interstitialLoader2.callback.onShown();
                }
                break;
        }
    }
}
