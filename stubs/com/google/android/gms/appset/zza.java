// Stand-in for com.google.android.gms.appset.zza (play-services-appset, not served): the request
// parameters sent to the app set service (library version, calling package), written as a safe
// parcel with fields 1 and 2.
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zza implements Parcelable {
    public final String version;
    public final String clientAppPackageName;

    public zza(String version, String clientAppPackageName) {
        this.version = version;
        this.clientAppPackageName = clientAppPackageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, version, false);
        SafeParcelWriter.writeString(dest, 2, clientAppPackageName, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
