/*
 * Readers should await ready before reading seed or bits; the volatile fields make the loader's
 * writes visible to them.
 */
package prefs;

import java.util.concurrent.CountDownLatch;

/**
 * The install's experiment seed (pref "expbits") and the bits derived from it per slot; set by
 * the prefs load (TaskRunner 21), which then opens {@link #ready}.
 */
public final class Experiments {
    public static final CountDownLatch ready = new CountDownLatch(1);
    public static volatile long seed;
    public static volatile long[] bits;

    private Experiments() {
    }
}
