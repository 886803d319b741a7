// Stand-in for a play-services-basement AIDL client proxy (obfuscated) of a Google Play services
// service: remote binder plus descriptor (see app.binder.BinderProxy).
package app.service;

import android.os.IBinder;

import app.binder.BinderProxy;

public final class ServiceProxy extends BinderProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
