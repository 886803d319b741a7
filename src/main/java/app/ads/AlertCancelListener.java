/*
 * Marks the held alert web dialog as cancelled when a cancel event arrives, so the fragment's
 * resume check then dismisses it.
 */
package app.ads;

import android.content.DialogInterface;

public final class AlertCancelListener implements DialogInterface.OnCancelListener {
    public final AlertWebDialog dialog;

    public AlertCancelListener(AlertWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.dialog.cancelled = true;
    }
}
