// Stand-in for com.google.android.gms.internal.common.zzc (play-services-basement, parcel helper)
// under its obfuscated name: c() writes an interface (or binder) into a parcel.
package i2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class b_2 {
    private b_2() {
    }

    public static void c(Parcel parcel, Object value) {
        if (value instanceof IInterface) {
            parcel.writeStrongBinder(((IInterface) value).asBinder());
        } else {
            parcel.writeStrongBinder((IBinder) value);
        }
    }
}
