package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import app.util.AdUtils;
import app.messages.ServerConfig;

/**
 * Dialog fragment that shows the ad alert.
 */
public final class AlertDialogFragment extends DialogFragment {
  public static final int NO_STYLE = 0;

  public ServerConfig alert;

  /**
   * Cancelling reports the alert as finished with false.
   */
  @Override
  public final void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    AdUtils.onAlertFinished(alert, false);
  }

  /**
   * A parse failure leaves alert unchanged. With a package name the dialog gets negative and
   * positive buttons; otherwise it gets one neutral button. Non-empty server texts replace the
   * platform's cancel and ok labels.
   */
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    final Activity activity = getActivity();
    try {
      alert = (ServerConfig) k1.c0_2.g(ServerConfig.DEFAULT_INSTANCE,
          getArguments().getByteArray("Alert"));
    }
    catch (k1.i0_2 e) {
      // Ignored
    }
    final ServerConfig alert = this.alert;
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
    alertBuilder.setMessage(alert.text_);
    if (alert.hasPackageName()) {
      alertBuilder.setNegativeButton(
          TextUtils.isEmpty(alert.cancelLabel_) ? activity.getString(android.R.string.cancel) : alert.cancelLabel_,
          new DialogClickListener(alert, 0));
      alertBuilder.setPositiveButton(
          TextUtils.isEmpty(alert.okLabel_) ? activity.getString(android.R.string.ok) : alert.okLabel_,
          new StoreLinkClickListener(activity, alert));
    } else {
      alertBuilder.setNeutralButton(
          TextUtils.isEmpty(alert.okLabel_) ? activity.getString(android.R.string.ok) : alert.okLabel_,
          new DialogClickListener(alert, 1));
    }
    return alertBuilder.create();
  }

  /**
   * On resume the dialog closes itself when no alert is current or the current alert has another
   * revision, so an outdated alert is not left on screen.
   */
  @Override
  public final void onResume() {
    super.onResume();
    ServerConfig alert = AdUtils.currentAlert;
    if (alert == null || alert.revision_ != this.alert.revision_) {
      dismiss();
    }
  }
}
