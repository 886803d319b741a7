// Stand-in for com.google.android.finsky.externalreferrer.IGetInstallReferrerService (the Play
// Store's install-referrer AIDL, used by com.android.installreferrer under obfuscated names): call 1
// takes a Bundle with "package_name" and answers a Bundle with "install_referrer",
// "referrer_click_timestamp_seconds" and "install_begin_timestamp_seconds".
// Proxy is the client side over the bound binder. Stub is the store side; StoreService is a store
// stand-in that answers from its settings, for a test to register as the Play Store's service.
package app.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReferrerService extends IInterface {
    String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    Bundle getReferrerDetails(Bundle request) throws RemoteException;

    final class Proxy implements ReferrerService {
        private final IBinder remote;

        private Proxy(IBinder remote) {
            this.remote = remote;
        }

        public static ReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ReferrerService) {
                return (ReferrerService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public Bundle getReferrerDetails(Bundle request) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(1);
                // A null request throws NullPointerException here, while AIDL-generated proxies
                // write a 0 marker for a null Bundle.
                request.writeToParcel(data, 0);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }

    abstract class Stub extends Binder implements ReferrerService {
        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            Bundle result = getReferrerDetails(request);
            reply.writeNoException();
            if (result == null) {
                reply.writeInt(0);
            } else {
                reply.writeInt(1);
                result.writeToParcel(reply, 0);
            }
            return true;
        }
    }

    /**
     * A Play Store stand-in answering from the settings below, which a test sets before binding it.
     * A null referrer makes the call fail with RemoteException.
     */
    final class StoreService extends Stub {
        public static volatile String installReferrer;
        public static volatile long referrerClickTimestampSeconds;
        public static volatile long installBeginTimestampSeconds;

        @Override
        public Bundle getReferrerDetails(Bundle request) throws RemoteException {
            String referrer = installReferrer;
            if (referrer == null) {
                throw new RemoteException("no install referrer");
            }
            Bundle result = new Bundle();
            result.putString("install_referrer", referrer);
            result.putLong("referrer_click_timestamp_seconds", referrerClickTimestampSeconds);
            result.putLong("install_begin_timestamp_seconds", installBeginTimestampSeconds);
            return result;
        }
    }
}
