/*
 * Holds the attempt list, current attempt and closed flag for InterstitialLoader's waterfall.
 */
package app.mediation;

import java.util.ArrayList;

public final class InterstitialQueue {
    public MediatedInterstitial current;
    public boolean closed;
    public final ArrayList items = new ArrayList<>();
}
