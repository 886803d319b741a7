/*
 * Posted once the alert page has loaded, it adds an AlertDialogFragment2 to the activity only
 * while the dialog is still wanted, and otherwise drops the dialog from SharedRegistry.pending.
 * The fragment receives the alert as proto bytes plus the provider name, and is handed the already
 * loaded dialog directly.
 */
package app.web;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;

import app.ads.AlertDialogFragment2;
import app.ads.AlertWebDialog;
import app.ads.EmptyHolder;
import app.ads.SharedRegistry;
import app.util.AdUtils;
import app.messages.ServerConfig;
import app.prefs.AndroidUtils;

/**
 * Runs when the alert page has loaded (AlertWebDialog.onReady): shows the dialog in an
 * AlertDialogFragment2 unless the activity is gone, the dialog left the pending set or its
 * provider slot was replaced.
 */
public final class AlertWebListener implements Runnable {
    public final Activity activity;
    public final ServerConfig alert;
    public final EmptyHolder slot;
    public final AlertWebDialog dialog;

    public AlertWebListener(Activity activity, ServerConfig alert, EmptyHolder slot, AlertWebDialog dialog) {
        this.activity = activity;
        this.alert = alert;
        this.slot = slot;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Any of these means the show is stale: the activity is gone, the dialog was taken out of
        // pending, or the "AppAlertService" cache entry now refers to a different slot object.
        // Removing the dialog stops pending from keeping it.
        if (AndroidUtils.isActivityGone(activity) || !SharedRegistry.pending.contains(dialog)
                || SharedRegistry.cache.get("AppAlertService") != slot) {
            SharedRegistry.pending.remove(dialog);
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        // An activity holds at most one alert fragment under this tag; when one already exists,
        // the new dialog is dropped instead of stacking a second.
        if (manager.findFragmentByTag("appbrain.internal.AppAlertWebViewManager") != null) {
            SharedRegistry.pending.remove(dialog);
            return;
        }
        AlertDialogFragment2 fragment = new AlertDialogFragment2();
        Bundle args = new Bundle();
        args.putByteArray("Alert", alert.toByteArray());
        args.putString("AlertProviderName", "AppAlertService");
        fragment.setArguments(args);
        fragment.dialog = dialog;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where commit would throw.
        manager.beginTransaction().add(fragment, "appbrain.internal.AppAlertWebViewManager").commitAllowingStateLoss();
    }
}
