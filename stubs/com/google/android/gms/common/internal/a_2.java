// Stand-in for com.google.android.gms.common.internal.BaseGmsClient (play-services-basement) under
// its obfuscated name: a client bound to a Google Play services API. Only the members this project
// calls: f() the minimum Google Play services version, d(reason) disconnect, l() the bound service.
// Nothing here binds to Google Play services, so l() fails as the real client does when not
// connected.
package com.google.android.gms.common.internal;

import android.os.DeadObjectException;
import android.os.IInterface;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public abstract class a_2 {
    /** The bound service interface; null while not connected. */
    public IInterface service;
    public String lastDisconnectMessage;

    public int f() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    /**
     * Only the reason is recorded and the service dropped here. The real client also unbinds from
     * Google Play services.
     */
    public void d(String reason) {
        lastDisconnectMessage = reason;
        service = null;
    }

    public final IInterface l() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
