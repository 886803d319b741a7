// Stand-in for the Play Core in-app review client (com.google.android.play:review internals, renamed): binds the
// Play Store's review service; only what this project calls.
package review;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.ads.ActionWrapper;
import binding.ServiceConnector;
import callback.ResultCallback;

/**
 * Holds the connector to the Play Store's in-app review service. Without an installed, enabled Play Store the
 * connector is null and every request fails with PLAY_STORE_NOT_FOUND.
 */
public final class ReviewService implements ResultCallback {
    public static final ActionWrapper logger = new ActionWrapper("ReviewService");
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final String BIND_ACTION = "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE";

    public final String packageName;
    public final ServiceConnector connector;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        if (isStoreAvailable(context)) {
            Intent intent = new Intent(BIND_ACTION).setPackage(STORE_PACKAGE);
            this.connector = new ServiceConnector(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context, logger, "ReviewService", intent);
        } else {
            this.connector = null;
        }
    }

    /** True when the Play Store app is installed and enabled. */
    public static boolean isStoreAvailable(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(STORE_PACKAGE, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
