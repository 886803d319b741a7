// Stand-in for androidx.activity.FullyDrawnReporter (renamed): only what this project calls.
package androidx.activity;

public final class p_2 {
    /** Lock. */
    public final Object b = new Object();

    /** Whether reportFullyDrawn has been called. */
    public boolean c;
}
