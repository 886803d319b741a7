// Stand-in for com.google.android.gms.common.api.internal.zabq (play-services-base, one API's
// connection in the API manager) under its obfuscated name: b is the client, m the manager. Nothing
// connects here, so the connection steps only record what they are told.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public final class l_2 {
    public final com.google.android.gms.common.internal.a_2 b;
    public final d_2 m;
    public ConnectionResult lastResult;
    public int suspendedCause;

    public l_2(d_2 manager, com.google.android.gms.common.internal.a_2 client) {
        m = manager;
        b = client;
    }

    /** Connected: nothing is queued here. */
    public void d() {
    }

    /** Connection suspended with the given cause. */
    public void e(int cause) {
        suspendedCause = cause;
    }

    /** Connection failed. */
    public void m(ConnectionResult result, Exception exception) {
        lastResult = result;
    }
}
