/*
 * Caches results per id and tag pair and coalesces concurrent requests for the same pair. A result
 * that has not expired is handed straight to the callback. Otherwise the callback joins a waiter
 * list, and only the first waiter starts a ConfigLoader.
 */
package app.ads;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ResponseCache {
    public static ResponseCache instance;
    public final HashMap entries = new HashMap();
    public String token;
    public final HashMap waiters = new HashMap();

    public final void load(Integer id, String tag, app.prefs.Callback callback) {
        ConfigKey key = new ConfigKey(id, tag);
        HashMap map = this.entries;
        CachedResult entry = (CachedResult) map.get(key);
        if (entry != null) {
            long elapsed = SystemClock.elapsedRealtime();
            // An entry counts as fresh only while expiresAt is strictly later than the current
            // elapsedRealtime. Expired entries are not removed here.
            if (entry.expiresAt > elapsed) {
                callback.accept(entry.value);
                return;
            }
        }
        HashMap map2 = this.waiters;
        // pending is checked before this caller is added, so the first caller for a key starts the
        // loader and later callers only wait.
        boolean pending = map2.containsKey(key);
        List waiting = (List) map2.get(key);
        if (waiting == null) {
            waiting = new ArrayList();
            map2.put(key, waiting);
        }
        waiting.add(callback);
        if (pending) {
            return;
        }
        new ConfigLoader(this, key).start(new Void[0]);
    }
}
