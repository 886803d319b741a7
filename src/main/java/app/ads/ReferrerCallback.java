package app.ads;

import android.content.Context;

import app.util.AdUtils;

public final class ReferrerCallback {

    public final e1.b_2 conn;
    public final InstallReferrerFetcher handler;

    public ReferrerCallback(InstallReferrerFetcher handler, Context context, e1.b_2 handlerConn) {
        this.handler = handler;
        this.conn = handlerConn;
    }

    /**
     * Code 0 fetches the referrer and code 3 is logged. Every code, including a fetch that throws,
     * goes on to the cleanup.
     */
    public final void onResponse(int responseCode) {
        e1.b_2 handlerConn = this.conn;
        InstallReferrerFetcher handler = this.handler;
        switch (responseCode) {
            case 0:
                try {
                    InstallReferrerFetcher.fetchReferrer(handler, handlerConn);
                } catch (Exception ex) {
                    AdUtils.logError("handle_referrer_resp", ex);
                }
                break;
            case 3:
                AdUtils.log("developer error");
        }

        // Close the connection and release the waiting thread.
        handlerConn.a = 3;
        if (handlerConn.d != null) {
            AdUtils.logDebug("Unbinding from service.");
            handlerConn.b.unbindService(handlerConn.d);
            handlerConn.d = null;
        }

        handlerConn.c = null;
        // The latch is released last, so the waiting thread sees the connection already closed.
        handler.connectedLatch.countDown();
    }
}
