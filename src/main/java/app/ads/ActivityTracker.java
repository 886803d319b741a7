/*
 * Runnable that applies one activity's resume (kind 0) or pause (any other kind) to a shared
 * ActiveTimeTracker, holding the tracker's lock for the whole update. Resume adds the activity to
 * tracker.tokens and pause removes it. Timing fields change only when hasActive was false before a
 * resume, or goes from true to false on a pause.
 */
package app.ads;

import android.app.Activity;
import android.os.SystemClock;

public final class ActivityTracker implements Runnable {
        public final ActiveTimeTracker tracker;
    public final Activity activity;
    public final int kind;

    private void registerResume() {
        ActiveTimeTracker tracker = this.tracker;
        Activity activity = this.activity;
        synchronized (tracker) {
            boolean wasActive = tracker.hasActive();
            tracker.tokens.add(activity);
            if (!wasActive) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // A zero sessionMs means no session has begun yet. A checkpointMs of -1
                // means no pause is pending.
                if (tracker.sessionMs != 0L) {
                    long lastPause = tracker.checkpointMs;
                    // a session restarts after more than 30 minutes without resumed activities
                    if (lastPause != -1L && lastPause < elapsedRealtime - 1800000L) {
                        // sessionMs takes wall-clock time while lastUpdateMs and checkpointMs use
                        // elapsedRealtime.
                        tracker.sessionMs = System.currentTimeMillis();
                        tracker.totalActiveMs = 0L;
                    }
                } else {
                    tracker.sessionMs = System.currentTimeMillis();
                    tracker.totalActiveMs = 0L;
                }
                tracker.lastUpdateMs = elapsedRealtime;
                tracker.checkpointMs = -1L;
            }
        }
    }

    @Override
    public final void run(){switch(kind){case 0:

        registerResume();
        return;
    case 1:default:
        ActiveTimeTracker tracker = this.tracker;
        Activity activity = this.activity;
        synchronized (tracker) {
            boolean wasActive = tracker.hasActive();
            tracker.tokens.remove(activity);
            if (wasActive && !tracker.hasActive()) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // updateActiveTime runs while lastUpdateMs still holds its old value, and the
                // pause time kept in checkpointMs feeds the 30-minute check on the next resume.
                tracker.updateActiveTime(elapsedRealtime);
                tracker.lastUpdateMs = -1L;
                tracker.checkpointMs = elapsedRealtime;
            }
        }
    }}


    public ActivityTracker(ActiveTimeTracker tracker, Activity activity, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.activity = activity;
    }
}
