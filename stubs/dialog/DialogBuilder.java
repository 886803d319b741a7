// Stand-in for androidx.appcompat.app.AlertDialog.Builder: only what this project calls, over
// android.app.AlertDialog.
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import compat.AlertParams;

/** Collects the dialog's parts in params and builds the framework dialog from them. */
public final class DialogBuilder {
    public final Object params;

    public DialogBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    /** The appcompat builder resolves its theme here; the framework dialog needs nothing. */
    public void prepare() {
    }

    public AlertDialog create() {
        AlertParams p = (AlertParams) params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context);
        if (p.iconId != 0) {
            builder.setIcon(p.iconId);
        }
        if (p.title != null) {
            builder.setTitle(p.title);
        }
        if (p.message != null) {
            builder.setMessage(p.message);
        }
        if (p.positiveText != null) {
            builder.setPositiveButton(p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            builder.setNegativeButton(p.negativeText, p.negativeListener);
        }
        if (p.neutralText != null) {
            builder.setNeutralButton(p.neutralText, p.neutralListener);
        }
        builder.setCancelable(p.cancelable);
        return builder.create();
    }
}
