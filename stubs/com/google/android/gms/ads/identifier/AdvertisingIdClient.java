// Stand-in for com.google.android.gms.ads.identifier.AdvertisingIdClient (play-services-ads-identifier,
// not served): only what this project calls. The advertising id is an outside service of Google Play
// services; here it answers from the settings below, which a test sets. As in the real client the
// call must not run on the main thread, fails with GooglePlayServicesNotAvailableException(9) when
// the Play Store app is not installed, and with an IOException when Google Play services gives no
// answer.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdClient {
    /**
     * The id the Google Play services advertising id service answers; null stands for a device
     * without that service (the call fails with IOException).
     */
    public static volatile String serviceAdvertisingId;

    /** The user's "limit ad tracking" choice the service answers. */
    public static volatile boolean serviceLimitAdTracking;

    /**
     * When set, the service answers that Google Play services must be updated or enabled (the call
     * fails with GooglePlayServicesRepairableException carrying this status code, e.g. 2).
     */
    public static volatile int serviceRepairableCode;

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, IllegalStateException, GooglePlayServicesNotAvailableException,
            GooglePlayServicesRepairableException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_INVALID);
        }
        // The status and the id are read at once from the static fields here, while the real
        // client asks Google Play services over a bound connection and waits for its reply.
        int repairable = serviceRepairableCode;
        if (repairable != 0) {
            throw new GooglePlayServicesRepairableException(repairable, "Google Play services needs to be updated", null);
        }
        String id = serviceAdvertisingId;
        if (id == null) {
            throw new IOException("Google Play services not available");
        }
        return new Info(id, serviceLimitAdTracking);
    }

    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }

        @Override
        public String toString() {
            return "{" + advertisingId + "}" + limitAdTrackingEnabled;
        }
    }
}
