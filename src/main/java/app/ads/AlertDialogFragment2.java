/*
 * Hosts an alert web dialog in a fragment and passes lifecycle events on to it. onCreateDialog
 * parses the alert from the "Alert" byte-array argument, then reuses the web dialog already set on
 * the fragment or builds a new one. onResume dismisses the dialog once it was cancelled or closed,
 * or the alert was replaced; otherwise it resumes the web view. onPause dismisses during
 * configuration changes and otherwise pauses the web view. A cancel reports a result only while
 * the provider is still in the shared cache, then clears the shared last id.
 */
package app.ads;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;

import app.messages.ServerConfig;
import app.util.AdUtils;

/**
 * Dialog fragment hosting the alert web dialog and forwarding lifecycle events to it.
 */
public final class AlertDialogFragment2 extends DialogFragment {

    public static final int DEFAULT_MODE = 0;

    /**
     * If this is already set when the dialog is created, it is reused and taken off the shared
     * pending list instead of being rebuilt.
     */
    public AlertWebDialog dialog;
    public ServerConfig alert;
    public String providerName;

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ServerConfig alertConfig = this.alert;
        String provider = this.providerName;
        EmptyHolder slot = (EmptyHolder) SharedRegistry.cache.get(provider);
        if (slot != null) {
            Integer lastId = SharedRegistry.lastId;
            // The alert counts as viewed only when the shared last id equals this alert's
            // revision; a null last id means not viewed.
            boolean viewed = lastId != null && lastId == alertConfig.revision_;
            AdUtils.reportAlertResult(alertConfig, viewed);
            // Cleared after reporting, so a later cancel cannot match the same id again.
            SharedRegistry.lastId = null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            // A malformed payload is rethrown as IllegalStateException, so no dialog is created
            // without a parsed alert.
            byte[] payload = this.getArguments().getByteArray("Alert");
            this.alert = (ServerConfig) k1.c0_2.g(ServerConfig.DEFAULT_INSTANCE, payload);
        } catch (k1.i0_2 e) {
            throw new IllegalStateException(e);
        }
        this.providerName = this.getArguments().getString("AlertProviderName");
        AlertWebDialog slot = this.dialog;
        if (slot == null) {
            slot = new AlertWebDialog(this.getActivity(), this.alert);
            AlertWebDialog.attach(slot);
        } else {
            // The fragment now owns this dialog, so it leaves the pending list that the idle
            // handler scans to avoid stacking alerts for an activity.
            SharedRegistry.pending.remove(slot);
        }
        slot.setOnCancelListener(null);
        return slot;
    }

    @Override
    public final void onPause() {
        if (this.getActivity().isChangingConfigurations()) {
            this.dismiss();
        } else {
            AlertWebDialog webDialog = (AlertWebDialog) this.getDialog();
            if (webDialog != null) {
                WebView webView = webDialog.webView;
                if (webView != null) {
                    webView.onPause();
                }
            }
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AlertWebDialog web = (AlertWebDialog) this.getDialog();
        // Dismisses when the dialog was cancelled or closed, the provider is gone from the cache,
        // or the current alert is missing or has another revision; only otherwise is the web view
        // resumed.
        if (web.cancelled || web.closed || SharedRegistry.cache.get(providerName) == null || AdUtils.currentAlert == null || AdUtils.currentAlert.revision_ != alert.revision_) {
            this.dismiss();
        } else if (web.webView != null) {
            web.webView.onResume();
        }
    }
}
