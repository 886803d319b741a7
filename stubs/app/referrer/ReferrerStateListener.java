// Stand-in for com.android.installreferrer.api.InstallReferrerStateListener (installreferrer 2.2,
// renamed): told how the connection setup ended (0 OK, 1 service unavailable, 2 feature not
// supported, 3 developer error).
package app.referrer;

public interface ReferrerStateListener {
    /**
     * Lacks onInstallReferrerServiceDisconnected, which the real listener also declares.
     */
    void onResponse(int responseCode);
}
