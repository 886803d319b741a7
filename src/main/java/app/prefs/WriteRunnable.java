/*
 * Two-step disk flush for a PrefsStore. Kind 1 is posted to the main thread after a delay: it
 * clears the store's write flag and submits the store's kind 0 runnable. Kind 0 writes the file
 * and logs any failure.
 */
package app.prefs;

import app.util.AdUtils;

public final class WriteRunnable implements Runnable {
    
    public final PrefsStore store;
    
    public final int kind;

    public WriteRunnable(PrefsStore store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final void run() {
        int switchKey = this.kind;
        PrefsStore store = this.store;
        // Kind 0 writes the store to disk; any other kind hands the write to the task executor.
        switch (switchKey) {
        case 0:
            try {
                PrefsStore.write(store, store.file);
            } catch (Exception exception) {
                AdUtils.logError("Couldn't write to " + store.file, exception);
            }
            return;
        default:
            // Clearing the flag before the write runs lets a change made during the write schedule
            // another flush.
            store.writeScheduled.set(false);
            SerialTask.execute(store.flushRunnable);
            return;
        }
    }
}
