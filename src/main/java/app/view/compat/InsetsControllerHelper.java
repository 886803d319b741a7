/*
 * Static wrappers over WindowInsetsController and SdkExtensions calls. They keep platform-specific
 * API references in one class that callers can reach after their own version checks.
 */
package app.view.compat;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class InsetsControllerHelper {

    public static void showIme(WindowInsetsController controller) {
        controller.show(8);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        // Passing the flag as both value and mask sets just that appearance bit and leaves other
        // appearance bits untouched.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // A value of 0 under the mask clears only the light-navigation bit.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }


    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static int getSdkExtension30Version() {
        // Build.VERSION_CODES.R is used as the extension id here, not as an API level check.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

}
