// Stand-in for Play Core's ReviewInfo implementation (renamed): the store's confirmation intent and whether the
// flow is a no-op.
package app.review;

import android.app.PendingIntent;

public final class ReviewHelperImpl extends ReviewHelper {
    public final PendingIntent confirmationIntent;
    public final boolean skipFlow;

    public ReviewHelperImpl(PendingIntent confirmationIntent, boolean skipFlow) {
        this.confirmationIntent = confirmationIntent;
        this.skipFlow = skipFlow;
    }
}
