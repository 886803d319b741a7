/*
 * Handles the referrer service response. Code 0 reads the referrer through InstallReferrerFetcher
 * and logs any exception; code 3 logs a developer error. For every code it then marks the client
 * state as 3, unbinds a bound service connection, clears the service and counts down the fetcher's
 * latch so a waiting thread can go on.
 */
package app.ads;

import android.content.Context;

import app.referrer.ReferrerClient;
import app.referrer.ReferrerStateListener;
import app.util.AdUtils;

public final class ReferrerCallback implements ReferrerStateListener {

    public final ReferrerClient conn;
    public final InstallReferrerFetcher handler;

    /**
     * The context argument is not stored; unbinding uses the client's own context.
     */
    public ReferrerCallback(InstallReferrerFetcher handler, Context context, ReferrerClient handlerConn) {
        this.handler = handler;
        this.conn = handlerConn;
    }

    @Override
    public final void onResponse(int responseCode) {
        ReferrerClient handlerConn = this.conn;
        InstallReferrerFetcher handler = this.handler;
        switch (responseCode) {
            case 0:
                try {
                    InstallReferrerFetcher.readReferrer(handler, handlerConn);
                } catch (Exception ex) {
                    AdUtils.logError("handle_referrer_resp", ex);
                }
                break;
            case 3:
                AdUtils.log("developer error");
        }

        // Close the connection and release the waiting thread.
        handlerConn.clientState = 3;
        // The connection is set to null after unbinding, so a second response does not unbind it
        // again.
        if (handlerConn.serviceConnection != null) {
            AdUtils.logDebug("Unbinding from service.");
            handlerConn.context.unbindService(handlerConn.serviceConnection);
            handlerConn.serviceConnection = null;
        }

        handlerConn.service = null;
        handler.connectedLatch.countDown();
    }
}
