/*
 * Wraps a cached value with its expiry, set at construction to one hour ahead on elapsedRealtime,
 * a clock that keeps counting during sleep and ignores wall-clock changes.
 */
package app.ads;

import android.os.SystemClock;

/**
 * A banner config held by ResponseCache. It expires one hour after it was stored, counted on the
 * elapsedRealtime clock.
 */
public final class CachedResult {
    public static final long TTL_MILLIS = 60 * 60 * 1000L;

    public final long expiresAt;
    public final Object value;

    public CachedResult(Object value) {
        this.value = value;
        this.expiresAt = SystemClock.elapsedRealtime() + TTL_MILLIS;
    }
}
