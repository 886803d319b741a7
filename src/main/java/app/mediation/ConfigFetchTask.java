/*
 * Fetches one mediation config for MediationConfigCache as a SerialTask, and compute's result is
 * what onResult expects. compute wraps the request settings in an Envelope and sends it through
 * the cache's requestStore under "conf". onResult stores a non-null batch in the cache map with an
 * expiry capped by the server TTL. It then rewrites the whole SharedPreferences file from that map
 * and hands the batch, or null, to the callback. A null result leaves both the map and the file
 * untouched.
 */
package app.mediation;

import android.content.SharedPreferences;
import android.util.Base64;

import k1.c0_2;
import k1.i0_2;
import k1.u_2;
import app.messages.Settings2;
import app.prefs.Callback;
import app.prefs.PrefsManager;
import app.prefs.SerialTask;
import app.proto.Envelope;
import app.proto.EnvelopeBuilder;
import app.proto.MeasurementBatch;
import app.proto.MediationEntry;
import app.ads.AdsSession;

import java.io.IOException;
import java.util.Map;

public final class ConfigFetchTask extends SerialTask {
    public final MediationConfigCache cache;
    public final Settings2 request;
    /**
     * This is the entry found under key, which may be stale or null. When present, its label_ is
     * copied into the envelope as previousLabel_.
     */
    public final CachedConfig previous;
    public final String key;
    public final Callback callback;

    public ConfigFetchTask(MediationConfigCache mediationConfigCache, Settings2 request, CachedConfig previous, String key, MediationConfigCallback l) {
        super();
        this.cache = mediationConfigCache;
        this.request = request;
        this.previous = previous;
        this.key = key;
        this.callback = l;
    }

    @Override // app.prefs.SerialTask
    public final Object compute() {
        try {
            EnvelopeBuilder builder = (EnvelopeBuilder) Envelope.defaultInstance.p();
            Settings2 request = this.request;
            builder.d();
            ((Envelope) builder.b).meta = request;
            ((Envelope) builder.b).bitField0_ |= 8;
            if (this.previous != null) {
                String str = this.previous.config.label_;
                builder.d();
                ((Envelope) builder.b).bitField0_ |= 4;
                ((Envelope) builder.b).previousLabel_ = str;
            }
            // A null response ends the fetch with null. Both caught exceptions also return null,
            // so callers see a single failure value.
            byte[] fetch = this.cache.requestStore.fetch((Envelope) builder.e(), "conf");
            if (fetch == null) {
                return null;
            }
            return (MeasurementBatch) c0_2.g(MeasurementBatch.defaultInstance, fetch);
        } catch (i0_2 e2) {
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override // app.prefs.SerialTask
    public final void onResult(Object measurementBatch) {
        MeasurementBatch measurementBatch2 = (MeasurementBatch) measurementBatch;
        if (measurementBatch2 != null) {
            for (int i = 0; i < measurementBatch2.items.size(); i++) {
                MediationEntry entry = (MediationEntry) measurementBatch2.items.get(i);
                u_2 weights = (u_2) measurementBatch2.weights;
                weights.g(i);
                float weight = weights.b[i];
            }
        }
        if (measurementBatch2 != null) {
            long ttlToUse = AdsSession.current.isTestMode() ? MediationConfigCache.THIRTY_SECONDS_MS : MediationConfigCache.ONE_DAY_MS;
            // The cast to long comes before the multiply, so a large ttlSeconds_ cannot overflow
            // int. Example outside test mode: a TTL of 3600 gives min(86400000, 3600000) = 3600000
            // ms. A TTL of 0 makes the expiry equal to now, which isFresh rejects, so that entry
            // is kept in memory but not written to the file.
            long min = Math.min(ttlToUse, ((long) measurementBatch2.ttlSeconds_) * 1000);
            MediationConfigCache mediationConfigCache = this.cache;
            mediationConfigCache.cache.put(this.key, new CachedConfig(measurementBatch2, System.currentTimeMillis() + min));
            SharedPreferences.Editor edit = mediationConfigCache.prefs.edit();
            // The file is cleared and rebuilt from every fresh map entry, which also drops expired
            // entries from disk. Each value is expiresAt, an underscore, then the Base64 config
            // bytes; the cache constructor splits this at the first underscore.
            edit.clear();
            for (Object item : mediationConfigCache.cache.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                CachedConfig cachedConfig = (CachedConfig) entry.getValue();
                if (MediationConfigCache.isFresh(cachedConfig.expiresAt)) {
                    edit.putString((String) entry.getKey(), cachedConfig.expiresAt + "_" + Base64.encodeToString(cachedConfig.config.toByteArray(), Base64.DEFAULT));
                }
            }
            PrefsManager.applyEditor(edit);
        }
        // This runs for both outcomes, so the callback receives null when the fetch failed.
        this.callback.accept(measurementBatch2);
    }
}
