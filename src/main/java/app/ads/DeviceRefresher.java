/*
 * Single shared instance: refresh builds a new AppAlertTask against the running session and runs
 * it on the calling thread.
 */
package app.ads;

import android.content.Context;

/**
 * Re-runs the session's app-alert check after the settings changed, so that an alert that arrived
 * with a settings sync is shown without waiting for the next activity start.
 */
public final class DeviceRefresher {
    public static final DeviceRefresher instance = new DeviceRefresher();

    /**
     * With ping false only the stored alert is checked; with true the ping interval is checked
     * first, as at session start.
     */
    public final void refresh(Context context, boolean ping) {
        // The alert is shown on the app's last activity (an application context finds none).
        AdsSession session = AdsSession.instance;
        // When no activity is remembered, or it has already been collected, the given context is
        // used instead.
        Context last = session.lastActivity != null ? session.lastActivity.get() : null;
        // run() is called directly, not queued.
        new AppAlertTask(session, ping, last != null ? last : context).run();
    }
}
