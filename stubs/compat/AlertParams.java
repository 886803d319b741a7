// Stand-in for androidx.appcompat.app.AlertController.AlertParams: only the fields this project sets.
package compat;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Holds the dialog parts that DialogBuilder.create copies into a framework AlertDialog.
 */
public final class AlertParams {
    public final Context context;
    public int iconId;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
    public boolean cancelable = true;

    public AlertParams(Context context) {
        this.context = context;
    }
}
