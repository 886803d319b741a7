/*
 * Holds one shared StatsStore, created when this class is initialized.
 */
package app.ads;

public abstract class SharedState {
    public static final StatsStore instance = new StatsStore();
}
