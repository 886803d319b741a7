// Stand-in for com.google.android.gms.internal.common.zza (play-services-basement, obfuscated): the
// base of AIDL client proxies, holding the remote binder and its interface descriptor.
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
