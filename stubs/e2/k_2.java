// Stand-in for com.google.android.gms.dynamite.IDynamiteLoader's client proxy (play-services-basement,
// obfuscated): b() starts a request parcel, a(data, code) sends it and returns the reply, g(...) asks
// for the module version cursor of com.google.android.gms.providerinstaller.dynamite (call 7).
package e2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class k_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamite.IDynamiteLoader";

    public final IBinder remote;

    public k_2(IBinder remote) {
        this.remote = remote;
    }

    public Parcel b() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    public Parcel a(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * The module name is fixed in this stub, while the real loader call takes it from the caller
     * as a string argument.
     */
    public Object g(d2.b_2 context, boolean forceStaging, long requestStartTime) throws RemoteException {
        Parcel data = b();
        i2.b_2.c(data, context);
        data.writeString("com.google.android.gms.providerinstaller.dynamite");
        data.writeInt(forceStaging ? 1 : 0);
        data.writeLong(requestStartTime);
        Parcel reply = a(data, 7);
        IBinder result = reply.readStrongBinder();
        reply.recycle();
        return result;
    }
}
