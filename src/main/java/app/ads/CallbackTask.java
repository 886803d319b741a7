/*
 * Calls the owner page's config supplier in compute and discards its value, then runs the given
 * LoadUrlTask callback from onResult.
 */
package app.ads;

import app.prefs.SerialTask;

/**
 * Task that prepares the offerwall URL, then runs the callback.
 */
public final class CallbackTask extends SerialTask {

    public final OfferwallPage owner;
    public final Runnable callback;

    public CallbackTask(OfferwallPage owner, LoadUrlTask callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object compute() {
        owner.config.get();
        return null;
    }

    @Override
    public final void onResult(Object ignored) {
        this.callback.run();
    }
}
