// Stand-in for play-services-appset's IAppSetIdCallback binder stub (obfuscated): the AppSet service
// answers call 1 with a Status and an AppSetInfoParcel (safe parcel: 1 id, 2 scope); the task
// completes with the AppSetIdInfo, or fails with ApiException when the status is not a success.
package app.appset;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.api.StatusException;

public final class AppSetCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetIdCallback";

    public final TaskCompletionSource tcs;

    public AppSetCallback(TaskCompletionSource tcs) {
        this.tcs = tcs;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        AppSetIdInfo info = null;
        if (data.readInt() != 0) {
            String id = null;
            int scope = 0;
            int end = SafeParcelReader.validateObjectHeader(data);
            while (data.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(data);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        id = SafeParcelReader.createString(data, header);
                        break;
                    case 2:
                        scope = SafeParcelReader.readInt(data, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(data, header);
                }
            }
            SafeParcelReader.ensureAtEnd(data, end);
            info = new AppSetIdInfo(id, scope);
        }
        if (status != null && status.isSuccess()) {
            tcs.trySetResult(info);
        } else {
            // A failed status always yields a StatusException in this stub, even one carrying a
            // resolution, whereas the library's ApiExceptionUtil gives a ResolvableApiException
            // for such a status.
            tcs.trySetException(new StatusException(status != null ? status : new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        return true;
    }
}
