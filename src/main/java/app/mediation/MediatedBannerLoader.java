/*
 * Runs the banner mediation waterfall for one request. load fetches the config through
 * MediationConfigCache, and MediationConfigCallback kind 0 pushes its entries into adapterQueue
 * and calls loadNext. loadNext tries one entry at a time and tracks each attempt as a
 * PendingBanner in entries. An attempt that fails, or whose adapter is missing, goes through
 * reportFailure, which records it and calls loadNext again. When entries run out with nothing
 * loaded, the request is marked status 4 and the callback gets onBanner(null).
 */
package app.mediation;

import android.content.Context;
import android.util.Log;

import com.appbrain.mediation.AppBrainAppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainBannerAdapter;

import app.api.AdSource;
import app.data.AdUnitRef;
import app.host.AdHost;
import app.prefs.AndroidUtils;
import app.proto.AdNetwork;
import app.proto.MediationEntry;
import app.ads.SharedState;
import app.ads.StatsStore;
import app.support.MediationHelpers;
import app.tasks.AdCommand;
import app.ui.WrappedHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class MediatedBannerLoader {
    public final Context context;
    public final AdSource adUnit;
    public final String requestId;
    public final AdHost callback;

    /**
     * Entries from the fetched config, polled one at a time by loadNext.
     */
    public final Waterfall adapterQueue = new Waterfall();
    /**
     * Holds PendingBanner attempts. An attempt in state 1 blocks new attempts, one in state 2
     * makes loadNext wait once, and state 4 marks an attempt whose banner was destroyed.
     */
    public final ArrayList entries = new ArrayList<>();
    /**
     * While this is non-null, loadNext does nothing; destroy releases it.
     */
    public WrappedHelper currentAd;
    public final long loadTimeoutMs;
    public final long refreshMs;
    public boolean testMode = true;
    public boolean destroyed;
    public boolean waitScheduled;
    /**
     * This kind 1 task forwards onTimeout. destroy removes it from the main handler, so it cannot
     * fire after teardown.
     */
    public final BannerTimeoutTask refreshTask = new BannerTimeoutTask(this, 1);

    public MediatedBannerLoader(Context context, AdSource adUnit, String requestId, AdHost callback) {
        super();
        this.context = context;
        this.adUnit = adUnit;
        this.requestId = requestId;
        this.callback = callback;
        StatsStore instance = SharedState.instance;
        // The load timeout and the refresh interval come from StatsStore, defaulting to 5000 ms and
        // 60000 ms.
        this.loadTimeoutMs = StatsStore.getLong("medbaloti", 5000L);
        this.refreshMs = StatsStore.getLong("medbarefti", 60000L);
    }

    /**
     * Starts the waterfall: loads the banner config of the ad unit (kind 2), then its networks.
     */
    public final void load() {
        // The shared cache is created on first use.
        if (MediationConfigCache.instance == null) {
            MediationConfigCache.instance = new MediationConfigCache();
        }
        MediationConfigCache.instance.load(this.adUnit, 2, new MediationConfigCallback(this, 0));
    }

    /**
     * Stops the waterfall and releases the shown banner and every attempt.
     */
    public final void destroy() {
        // Repeated calls return at once. The flag also makes the config callback and
        // BannerTimeoutTask skip their work.
        if (destroyed) {
            return;
        }
        destroyed = true;
        AndroidUtils.mainHandler.removeCallbacks(refreshTask);
        clearEntries();
        if (currentAd != null) {
            currentAd.destroyBanner();
            currentAd = null;
        }
    }

    /**
     * Logs the failed entry and records it against requestId, then moves on, so every failure path
     * advances the waterfall.
     */
    public final void reportFailure(MediationEntry mediationEntry, LoadError loadError) {
        Log.println(Log.DEBUG, "AppBrain", "Failed to load mediated banner from " + mediationEntry.getKind() + ": " + loadError);
        AdUnitRef entryUnit = mediationEntry.adUnit;
        MediationStats.getInstance().recordFailure(this.requestId, entryUnit, loadError);
        loadNext();
    }

    public final void loadNext() {
        if (currentAd != null) {
            return;
        }
        // A state-1 attempt is still loading, so the next entry waits until it ends.
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            if (((PendingBanner) it.next()).state == 1) {
                return;
            }
        }
        MediationEntry mediationEntry = (MediationEntry) adapterQueue.poll();
        // Queue exhausted. If an attempt is still in state 2, wait once for it ("medbawati",
        // default 5000 ms) before giving up. waitScheduled keeps a second timer from being
        // posted.
        if (mediationEntry == null) {
            Iterator it2 = entries.iterator();
            while (it2.hasNext()) {
                if (((PendingBanner) it2.next()).state == 2) {
                    if (!waitScheduled) {
                        waitScheduled = true;
                        StatsStore instance = SharedState.instance;
                        final long delay = StatsStore.getLong("medbawati", 5000L);
                        AndroidUtils.runOnMainDelayed(new BannerTimeoutTask(this, 0), delay);
                    }
                    return;
                }
            }
            MediationStats stats = MediationStats.getInstance();
            String id = requestId;
            synchronized (stats) {
                MediationRequest request = stats.findRequest(id);
                if (request != null) {
                    request.status = 4;
                    stats.commit(request);
                }
            }
            callback.onBanner(null);
            return;
        }
        Log.println(Log.DEBUG, "AppBrain", "Loading mediated banner from " + mediationEntry.getKind());
        WrappedHelper wrappedHelper = null;
        // Bit 1 of bitField must be set before getKind is used. Without it no adapter is made and
        // the entry fails as ADAPTER_NOT_FOUND.
        if ((mediationEntry.bitField & 1) == 1) {
            final AdNetwork kind = mediationEntry.getKind();
            AppBrainBannerAdapter adapter;
            // Cases follow the AdNetwork ordinals.
            switch (kind.ordinal()) {
                // Ordinal 4 has no banner adapter here, so it falls to default and the entry fails
                // as ADAPTER_NOT_FOUND.
                case 1:
                    adapter = new AppBrainAppBrainBannerAdapter();
                    break;
                case 2:
                    adapter = (AppBrainBannerAdapter) MediationHelpers.instantiate("com.appbrain.mediation.AdMobAppBrainBannerAdapter");
                    break;
                case 3:
                    adapter = (AppBrainBannerAdapter) MediationHelpers.instantiate("com.appbrain.facebook.FacebookAppBrainBannerAdapter");
                    break;
                case 5:
                    adapter = (AppBrainBannerAdapter) MediationHelpers.instantiate("com.appbrain.inmobi.InMobiAppBrainBannerAdapter");
                    break;
                case 6:
                    adapter = (AppBrainBannerAdapter) MediationHelpers.instantiate("com.appbrain.mopub.MoPubAppBrainBannerAdapter");
                    break;
                default:
                    adapter = null;
                    break;
            }
            if (adapter != null) {
                wrappedHelper = new WrappedHelper(adapter, 9, kind);
            }
        }
        // A missing adapter goes straight to reportFailure, which calls loadNext again. This
        // recursion ends when the queue empties or an adapter starts.
        if (wrappedHelper == null) {
            reportFailure(mediationEntry, LoadError.ADAPTER_NOT_FOUND);
            return;
        }
        String adUnitId;
        if (!this.testMode && (mediationEntry.bitField & 0x8) == 0x8) {
            adUnitId = mediationEntry.testAdUnitId;
        }
        else {
            adUnitId = mediationEntry.adUnitId;
        }
        // The attempt is added to entries before loadBanner. From then on loadNext sees it as in
        // flight (state 1), and clearEntries can release it.
        final PendingBanner pendingBanner = new PendingBanner(wrappedHelper);
        this.entries.add(pendingBanner);
        final AdCommand bannerLoadCallback = new AdCommand(this, pendingBanner, mediationEntry, 10);
        boolean started = false;
        try {
            // If loadBanner returns false or throws, started stays false. Either way the banner is
            // destroyed, marked 4 and reported as ERROR.
            started = ((AppBrainBannerAdapter) wrappedHelper.pendingExperiments).loadBanner(this.context, adUnitId, bannerLoadCallback);
        }
        catch (Throwable t) {
            Log.println(Log.INFO, "AppBrain", "Error creating banner: " + wrappedHelper.taskCompletionSource + ", " + t);
        }
        if (started) {
            AndroidUtils.runOnMainDelayed(new AdCommand(this, pendingBanner, mediationEntry, 5), this.loadTimeoutMs);
            return;
        }
        pendingBanner.adapter.destroyBanner();
        pendingBanner.state = 4;
        this.reportFailure(mediationEntry, LoadError.ERROR);
    }

    /**
     * Destroys every attempt in state 1 or 2 and marks it 4. Attempts in other states are only
     * dropped, since the list is cleared either way.
     */
    public final void clearEntries() {
        final Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            final PendingBanner pendingBanner = (PendingBanner) iterator.next();
            final int state = pendingBanner.state;
            if (state != 1 && state != 2) {
                continue;
            }
            pendingBanner.adapter.destroyBanner();
            pendingBanner.state = 4;
        }
        this.entries.clear();
    }
}
