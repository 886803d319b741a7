// Stand-in for com.startapp.sdk.adsbase.StartAppAd (StartApp in-app SDK, not served here): only what this
// project calls.
package com.startapp.sdk.adsbase;

public final class StartAppAd {
    public static boolean splashEnabled = true;

    private StartAppAd() {
    }

    public static void disableSplash() {
        splashEnabled = false;
    }
}
