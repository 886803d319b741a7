/*
 * An immutable holder of one device usage vector, filled by its constructor.
 */
package app.ads;

/**
 * The device usage vector kept in {@link VectorPreference}: oldest install time, the installed app
 * count and the apps installed in the last 7 and 30 days, and up to two feature counters.
 */
public final class VectorStats {
    public final long ola;
    public final int ac;
    public final int ac7;
    public final int ac30;
    /**
     * Stored as given, so the caller's array is shared, not copied.
     */
    public final int[] features;

    public VectorStats(long ola, int ac, int ac7, int ac30, int[] features) {
        this.ola = ola;
        this.ac = ac;
        this.ac7 = ac7;
        this.ac30 = ac30;
        this.features = features;
    }
}
