// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight under its renamed name: is
// Google Play services usable at a minimum version? Answers a ConnectionResult code from the package
// manager: 1 (service missing) when com.google.android.gms is not installed, 3 (disabled) when it is
// disabled, 2 (update required) when its version is below the minimum, else 0. The signature check of
// the real class is not made here.
package availability;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;

public class ApiAvailabilityBase {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    public static final ApiAvailabilityBase instance = new ApiAvailability();

    public int getAvailability(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return ConnectionResult.SERVICE_DISABLED;
        }
        if (info.getLongVersionCode() < minVersion) {
            return ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        }
        return ConnectionResult.SUCCESS;
    }
}
