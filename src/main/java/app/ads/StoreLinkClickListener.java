/*
 * Dialog button handler built from an activity and a ServerConfig; it passes AdUtils.openStore a
 * location code derived from the config's mode_.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

import app.messages.ServerConfig;
import app.util.AdUtils;

/**
 * Records the click with true, then opens the store for the config's packageName_.
 */
public final class StoreLinkClickListener implements DialogInterface.OnClickListener {
    public final ServerConfig alert;
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdUtils.recordClick(alert, true);
        String packageName = alert.packageName_;
        int adGroupType = alert.mode_;
        int clickLocation;
        // Modes 0 and 2 and unrecognized values map to 1, mode 1 to 2, mode 3 to 3 and mode 4 to
        // 4.
        switch (adGroupType) {
        case 0:
        clickLocation = 1;
        break;
        case 1:
                clickLocation = 2;
                break;
        case 2:
        default:
        clickLocation = 1;
        break;
        case 3:
        clickLocation = 3;
        break;
        case 4:
        clickLocation = 4;
        break;

        }

        AdUtils.openStore(activity, packageName, clickLocation);
    }

    public StoreLinkClickListener(Activity activity, ServerConfig alert) {this.alert=alert;this.activity=activity;}
}
