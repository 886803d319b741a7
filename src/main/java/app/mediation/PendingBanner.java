/*
 * One banner load attempt: the wrapped adapter plus a state that starts at 1 (in flight).
 */
package app.mediation;

import app.ui.WrappedHelper;

public final class PendingBanner {
    public int state = 1;
    public final WrappedHelper adapter;

    public PendingBanner(WrappedHelper wrappedHelper) {
        this.adapter = wrappedHelper;
    }
}
