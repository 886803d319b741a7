/*
 * Keeps one two-slot array per id in a map, and every method is synchronized on the instance, so
 * threads share one consistent deadline per id.
 */
package app.ads;

import android.os.SystemClock;

import java.util.HashMap;

/**
 * The SDK's per-ad-id backoff: each failure recordFailure(id) doubles the wait before the next load
 * (5 s, 10 s, 20 s ... at most 10 min); reset(id) clears it; remainingMillis(id) is the time left in
 * ms (0 when a load may start). A null id is a key of its own.
 */
public final class LoadBackoff {
    public static final long FIRST_DELAY_MILLIS = 5000L;
    public static final long MAX_DELAY_MILLIS = 600000L;

    private final HashMap<Object, long[]> entries = new HashMap<>();

    /** Records a failure: {consecutive failures, time of the next allowed load}. */
    public final synchronized void recordFailure(Object id) {
        long[] entry = entries.get(id);
        if (entry == null) {
            entry = new long[2];
            entries.put(id, entry);
        }
        entry[0]++;
        // The shift is capped at 20 so it cannot overflow: the 7th failure gives 5000 << 6 =
        // 320000 ms, the 8th 640000, cut to 600000.
        long delay = Math.min(FIRST_DELAY_MILLIS << Math.min(entry[0] - 1, 20), MAX_DELAY_MILLIS);
        // elapsedRealtime keeps counting through sleep and ignores changes to the wall clock.
        entry[1] = SystemClock.elapsedRealtime() + delay;
    }

    /** Clears the backoff after a success. */
    public final synchronized void reset(Object id) {
        entries.remove(id);
    }

    /** Milliseconds until a load may start again. */
    public final synchronized long remainingMillis(Object id) {
        long[] entry = entries.get(id);
        if (entry == null) {
            return 0L;
        }
        // A deadline already past gives 0 rather than a negative number.
        return Math.max(0L, entry[1] - SystemClock.elapsedRealtime());
    }
}
