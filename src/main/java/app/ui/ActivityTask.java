/*
 * Shows one alert dialog on an activity, at most one at a time. The alert is serialized into the
 * fragment's arguments under "Alert". The fragment tag is what later runs check, so they do not
 * add a duplicate.
 */
package app.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;

import app.ads.AlertDialogFragment;
import app.messages.ServerConfig;
import app.prefs.AndroidUtils;

/**
 * Kind 17, run on the main thread: shows the app alert as an AlertDialogFragment on the activity,
 * unless the activity is gone or the alert dialog is already there.
 */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final ServerConfig alert;
    public final int kind;

    public ActivityTask(Activity activity, ServerConfig alert, int kind) {
        this.activity = activity;
        this.alert = alert;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (AndroidUtils.isActivityGone(activity)) {
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        // The same tag string is used for this lookup and for the add below; changing one without
        // the other would let dialogs stack.
        if (manager.findFragmentByTag("appbrain.internal.AppAlertDialogManager") != null) {
            return;
        }
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        // Stored as bytes in the arguments Bundle, which the platform keeps when it rebuilds the
        // fragment after the activity is recreated.
        args.putByteArray("Alert", alert.toByteArray());
        fragment.setArguments(args);
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws once the
        // activity has saved its state; the dialog may then be missing after a restore.
        manager.beginTransaction().add(fragment, "appbrain.internal.AppAlertDialogManager").commitAllowingStateLoss();
    }
}
