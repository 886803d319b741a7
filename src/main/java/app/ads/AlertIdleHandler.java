package app.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.os.MessageQueue;
import android.view.View;

import app.messages.ServerConfig;
import app.web.AlertWebListener;

/**
 * Idle handler that registers the alert provider and shows the alert dialog
 * unless one is already pending for the activity. It runs only once.
 */
public final class AlertIdleHandler implements MessageQueue.IdleHandler {

    public final Activity activity;
    public final ServerConfig alert;
    public final EmptyHolder slot;

    public AlertIdleHandler(Activity activity, ServerConfig alert, EmptyHolder holder) {
        this.activity = activity;
        this.alert = alert;
        this.slot = holder;
    }

    /**
     * It always returns false, so the idle handler is removed after one run.
     */
    @Override
    public final boolean queueIdle() {
        // The slot is registered even when no dialog ends up being shown.
        SharedRegistry.cache.put("AppAlertService", slot);

        // Avoid stacking alerts per Activity if an older alert is already queued or visible.
        for (Object dialog : SharedRegistry.pending) {
            if (((AlertWebDialog) dialog).getOwnerActivity() == activity) {
                return false;
            }
        }
        // No dialog is shown while a fragment with this tag already exists.
        if (activity.getFragmentManager().findFragmentByTag("appbrain.internal.AppAlertWebViewManager") == null) {
            AlertWebDialog alertPrompt = new AlertWebDialog(activity, alert);
            SharedRegistry.pending.add(alertPrompt);
            alertPrompt.onReady = new AlertWebListener(activity, alert, slot, alertPrompt);

            // The web view is given the visible window size before attach, so its first layout has
            // real dimensions.
            View webView = alertPrompt.webView;
            if (webView != null) {
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                webView.layout(0, 0, rect.width(), rect.height());
            }
            AlertWebDialog.attach(alertPrompt);
        }
        return false;
    }
}
