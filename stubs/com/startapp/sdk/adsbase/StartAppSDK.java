// Stand-in for com.startapp.sdk.adsbase.StartAppSDK (StartApp in-app SDK, not served here): only what this
// project calls. It records the start and talks to no ad server.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    public static String appId;
    public static boolean returnAdsEnabled;
    public static boolean initialized;

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
        StartAppSDK.returnAdsEnabled = returnAdsEnabled;
        initialized = true;
    }
}
