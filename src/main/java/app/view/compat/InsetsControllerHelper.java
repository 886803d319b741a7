package app.view.compat;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class InsetsControllerHelper {

    /**
     * Argument is a platform inset-type mask.
     */
    public static void showIme(WindowInsetsController objectAppearance) {
        objectAppearance.show(8);
    }

    /**
     * setSystemBarsAppearance(value, mask) changes only the bits in mask. Passing the mask as the
     * value sets that bit.
     */
    public static void setLightNavigationBars(WindowInsetsController objectAppearance) {
        objectAppearance.setSystemBarsAppearance(16, 16);
    }

    public static int getSdkExtensionCurrentVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    /**
     * A value of 0 with the same mask clears the bit and leaves the other appearance bits alone.
     */
    public static void clearLightNavigationBars(WindowInsetsController objectAppearance) {
        objectAppearance.setSystemBarsAppearance(0, 16);
    }


    public static void setLightStatusBars(WindowInsetsController objectAppearance) {
        objectAppearance.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController objectAppearance) {
        objectAppearance.setSystemBarsAppearance(0, 8);
    }

    public static int getSdkExtension30Version() {
        return SdkExtensions.getExtensionVersion(30);
    }

}
