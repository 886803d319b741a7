// Stand-in for androidx.appcompat.app.AlertDialog.Builder: only what this project calls, over
// android.app.AlertDialog.
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import compat.AlertParams;

/** Collects the dialog's parts in params and builds the framework dialog from them. */
public final class DialogBuilder {
    public final AlertParams params;

    public DialogBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    /** The appcompat builder resolves its theme here; the framework dialog needs nothing. */
    public void prepare() {
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        if (params.iconId != 0) {
            builder.setIcon(params.iconId);
        }
        if (params.title != null) {
            builder.setTitle(params.title);
        }
        if (params.message != null) {
            builder.setMessage(params.message);
        }
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        if (params.neutralText != null) {
            builder.setNeutralButton(params.neutralText, params.neutralListener);
        }
        builder.setCancelable(params.cancelable);
        return builder.create();
    }
}
