/*
 * Type 0 only calls PingManager.scheduleUpdate; any other type uploads. The upload clears the
 * stored and in-memory deadlines, reads and then deletes the ping file, and sends the schedule
 * through the shared loader. With no reply it saves the schedule back and retries after the
 * current backoff, which then grows. With a reply it resets the backoff and stores the returned
 * sync options.
 */
package app.ads;

import app.messages.Envelope2;
import app.messages.Schedule;
import app.messages.SyncOptions;
import app.loader.AdLoader;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;
import app.util.AdUtils;

/**
 * Runnable that either schedules the next ping upload or uploads the stored ping,
 * backing off on failure.
 */
public final class PingManagerTask implements Runnable {

    public final int type;
    public final PingManager manager;

    public PingManagerTask(PingManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                manager.scheduleUpdate();
                break;
            default:
                PingManager owner = this.manager;
                StatsStore stats = SharedState.instance;
                PrefsStore prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
                PrefsEditor editor = new PrefsEditor(prefs);
                // Both deadlines are cleared first, so that a later postponeUpdate, which only
                // moves the deadline earlier, can always set a new one.
                editor.putLong("update_ping_deadline", Long.MAX_VALUE);
                PrefsManager.applyEditor(editor);
                owner.deadline = Long.MAX_VALUE;
                Schedule ping = PingManager.loadPing();

                try {
                    // Deleting after the load means later samples start a fresh file; a failed
                    // upload puts the loaded schedule back through savePing.
                    AdUtils.getContext().deleteFile("com.appbrain.ping");
                } catch (Exception ignored) {
                }

                if (ping != null) {
                    Envelope2 payload = null;

                    try {
                        AdLoader loader;
                        synchronized (ProviderRegistry.class) {
                            // A single loader is created lazily under the ProviderRegistry class lock.
                            if (ProviderRegistry.instance == null) {
                                ProviderRegistry.instance = new ProviderRegistry();
                            }
                            loader = ProviderRegistry.instance;
                        }
                        // Any exception while loading or parsing leaves payload null, and that is
                        // handled the same as no reply.
                        byte[] response = loader.load(ping, "up");
                        if (response != null) {
                            payload = (Envelope2) k1.c0_2.g(Envelope2.DEFAULT_INSTANCE, response);
                        }
                    } catch (Exception ignored) {
                    }

                    if (payload == null) {
                        PingManager.savePing(ping);
                        owner.postponeUpdate(owner.backoffMillis);
                        // The retry uses the backoff before it grows; growth is ten percent per
                        // failure up to one day, e.g. 60000 becomes 66000, then 72600.
                        owner.backoffMillis = Math.min((long) ((double) owner.backoffMillis * 1.1D), 86400000L);
                    } else {
                        owner.backoffMillis = 60000L;

                        try {
                            SyncOptions sync = payload.payload_;
                            // A missing payload falls back to the default SyncOptions; a failure
                            // while saving is printed and does not stop the count below.
                            stats.saveRecord(sync == null ? SyncOptions.DEFAULT_INSTANCE : sync);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        if (ping.overnight) {
                            StatsStore.incrementCount("pingcount");
                        }
                    }
                }
        }
    }
}
