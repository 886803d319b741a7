/*
 * Implementers must provide both methods; a failure arrives as a Google Play services
 * ConnectionResult, which carries the error code.
 */
package prefs;

import com.google.android.gms.common.ConnectionResult;

/**
 * Callbacks of a queue or client that waits for something to become ready: onReady once it is
 * (the prefs load for a TaskQueue), onFailure when a connection fails.
 */
public interface ClientCallbacks {
    void onReady();

    void onFailure(ConnectionResult result);
}
