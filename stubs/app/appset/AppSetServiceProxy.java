// Stand-in for play-services-appset's IAppSetService client proxy (obfuscated): remote is the bound
// AppSet service of Google Play services.
package app.appset;

import android.os.IBinder;

import app.binder.BinderProxy;

public final class AppSetServiceProxy extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetService";

    public AppSetServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
