/*
 * Runs on the session's queue when an activity stops. It removes the activity from the set of
 * started activities held in the helper, and when that removal leaves the set empty it stores the
 * current time under "usrcmbtr_timestamp" in the SDK prefs.
 */
package app.ui;

import android.app.Activity;

import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;

import java.util.Set;

/**
 * Session command posted on the session's queue. Kind 16: an activity stopped. It leaves the
 * session's set of started activities (WrappedHelper role 0, taskCompletionSource); when none is
 * left the user has left the app, and the time is kept as "usrcmbtr_timestamp" so the next start
 * knows how long the user was away (AppAlertTask mode 0).
 */
public final class HelperCommand implements Runnable {
    public final WrappedHelper helper;
    public final int kind;
    public final Activity activity;

    public HelperCommand(WrappedHelper helper, int kind, Activity activity) {
        this.helper = helper;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Set started = (Set) helper.taskCompletionSource;
        // remove returns false for an activity that is not in the set, so a repeated or unmatched
        // stop writes no time, even when the set is already empty.
        if (started.remove(activity) && started.isEmpty()) {
            PrefsEditor editor = new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs));
            editor.putLong("usrcmbtr_timestamp", System.currentTimeMillis());
            PrefsManager.applyEditor(editor);
        }
    }
}
