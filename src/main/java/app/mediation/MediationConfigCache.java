/*
 * Keeps mediation configs per ad unit and config kind in memory, backed by the "ab_mediation_cfg"
 * SharedPreferences file. The constructor reloads the fresh entries from that file. load answers
 * from the map when its entry is fresh; otherwise it starts a ConfigFetchTask, which writes the
 * new entry back to both map and file. Callers share one instance through the static field and
 * create it on first use.
 */
package app.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.api.AdSource;
import app.util.AdUtils;
import k1.c0_2;
import k1.u_2;
import app.messages.MessageKind;
import app.messages.Settings2;
import app.proto.MeasurementBatch;
import app.proto.MediationEntry;
import app.ads.AdRequestStore;
import app.ads.AdsSession;
import app.support.MediationHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class MediationConfigCache {

    public static MediationConfigCache instance;
    public static final long ONE_DAY_MS = TimeUnit.DAYS.toMillis(1L);
    public static final long THIRTY_SECONDS_MS = TimeUnit.SECONDS.toMillis(30L);

    public final AdRequestStore requestStore = AdRequestStore.getInstance();
    public final SharedPreferences prefs = AdUtils.getContext().getSharedPreferences("ab_mediation_cfg", Context.MODE_PRIVATE);
    /**
     * Keyed by keyPrefix(kind) + "/" + the ad unit id. It holds CachedConfig values, including
     * ones that have gone stale, until a fetch replaces them.
     */
    public final HashMap cache;

    public MediationConfigCache() {
        HashMap<String, CachedConfig> map = new HashMap<>();
        for (Map.Entry entry : prefs.getAll().entrySet()) {
            try {
                // The limit of 2 splits only at the first underscore, leaving the expiry in
                // split[0] and the Base64 bytes in split[1].
                String[] split = ((String) entry.getValue()).split("_", 2);
                long expiresAt = Long.parseLong(split[0]);
                // Expired entries are left out of the map, and they vanish from the file on the
                // next write by ConfigFetchTask.
                if (isFresh(expiresAt)) {
                    MeasurementBatch config = (MeasurementBatch) c0_2.g(MeasurementBatch.defaultInstance,
                            Base64.decode(split[1], Base64.DEFAULT));
                    map.put((String) entry.getKey(), new CachedConfig(config, expiresAt));
                }
            } catch (Exception e) {
                // Entries that cannot be parsed are skipped.
            }
        }
        cache = map;
    }

    /**
     * An expiry counts as fresh when it is in the future but less than the cap away: 30 s in test
     * mode, one day otherwise. For example, an expiry two days ahead is rejected outside test
     * mode, as is any expiry at or before now.
     */
    public static boolean isFresh(long expiresAt) {
        long leftMs = expiresAt - System.currentTimeMillis();
        return leftMs > 0 && leftMs < (AdsSession.current.isTestMode() ? THIRTY_SECONDS_MS : ONE_DAY_MS);
    }

    public final void load(AdSource adUnit, int kind, MediationConfigCallback callback) {
        final Settings2 settings = MediationHelpers.buildRequest(adUnit, kind);
        // With no request settings for this ad unit and kind, the callback gets null at once and
        // nothing is cached.
        if (settings == null) {
            callback.accept(null);
            return;
        }
        final String key = MessageKind.keyPrefix(kind) + "/" + adUnit.id;
        final CachedConfig cached = (CachedConfig) cache.get(key);
        // A stale entry is not returned; it goes to the fetch as previous.
        if (cached != null && isFresh(cached.expiresAt)) {
            MeasurementBatch batch = cached.config;
            if (batch != null) {
                int i = 0;
                while (i < batch.items.size()) {
                    MediationEntry entry = (MediationEntry) batch.items.get(i);
                    u_2 weights = (u_2) batch.weights;
                    weights.g(i);
                    float weight = weights.b[i];
                    i++;
                }
            }
            callback.accept(batch);
            return;
        }
        ConfigFetchTask task = new ConfigFetchTask(this, settings, cached, key, callback);
        task.start(new Void[0]);
    }
}
