/*
 * Click handler of the retry button. It dismisses the current retry dialog, then reloads the game
 * page when a network is available, and otherwise reopens the dialog through the path that kind
 * selects.
 */
package callbacks;

import android.view.View;

import com.miritec.stickmanarcher.MainActivity2;

/**
 * The Retry button of MainActivity2's offline dialog: closes the dialog and reloads the game when a network is
 * connected, or shows the dialog again when none is. Kind 1 comes from showRetryDialog, kind 0 from
 * showRetryDialogFor.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final MainActivity2 activity;
    public final int kind;

    public RetryClickListener(MainActivity2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.retryDialog != null) {
            activity.retryDialog.dismiss();
        }
        if (activity.isNetworkAvailable()) {
            activity.webView.reload();
        } else if (kind == 0) {
            MainActivity2.showRetryDialogFor(activity);
        } else {
            activity.showRetryDialog();
        }
    }
}
