/*
 * Accumulates active time, both in memory and in a counter persisted across runs, and records an
 * event once when the persisted total first reaches five minutes and again at one hour. Each
 * updateActiveTime call adds the time since the previous call to both totals. It checks the
 * thresholds against the before and after values of the persisted total, then queues a serial
 * task. The persisted total is read from preferences only on first use.
 */
package app.ads;

import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.SerialTask;
import app.prefs.TaskQueue;

import java.util.HashSet;

/**
 * Class that keeps track of the total active time.
 */
public final class ActiveTimeTracker {
    private static final long FIVE_MINUTES_MS = 300000;
    private static final long ONE_HOUR_MS = 3600000;

    public volatile boolean active;
    public long sessionMs;
    public long totalActiveMs;
    public final HashSet tokens = new HashSet();
    public final TaskQueue events = new TaskQueue();
    public volatile long sestTotalMs = -1;
    public long lastUpdateMs = -1;
    public long checkpointMs = -1;

    /**
     * Fires only for the call whose step crosses the threshold; with 300000, previous 290000 and
     * current 310000 records, while a later 310000 to 330000 does not.
     */
    public static void reportThreshold(long previous, long current, long threshold, String name) {
        if (previous < threshold && current >= threshold) {
            boolean enabled = AdsSession.isStarted();
            if (enabled) {
                ViewHelper.getInstance().recordEvent(name);
            } else {
                new ViewHelper(17, null).recordEvent(name);
            }
        }
    }

    public final void updateActiveTime(long now) {
        long delta = now - lastUpdateMs;
        totalActiveMs += delta;

        long previousSession, currentSession;

        // A negative value means the persisted total is not loaded yet, so it is read once from
        // the sdk preferences with a default of 0.
        if (sestTotalMs < 0) {
            // Touching the holder makes sure the stats store is set up.
            StatsStore store = SharedState.instance;
            sestTotalMs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs).getLong("sest_totta", 0);
        }

        previousSession = sestTotalMs;
        sestTotalMs += delta;
        currentSession = sestTotalMs;

        reportThreshold(previousSession, currentSession, FIVE_MINUTES_MS, "active_5m");
        reportThreshold(previousSession, currentSession, ONE_HOUR_MS, "active_1h");

        SerialTask.execute(new androidx.activity.TaskRunner(this, 13));

        // Stored last so the next call measures its delta from this moment.
        lastUpdateMs = now;
    }

    public final boolean hasActive() {
        return !tokens.isEmpty();
    }
}
