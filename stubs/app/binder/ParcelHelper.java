// Stand-in for com.google.android.gms.internal.common.zzc (play-services-basement, obfuscated parcel
// helper): only its static field, read to force the class's initialisation.
package app.binder;

public final class ParcelHelper {
    public static int token;

    private ParcelHelper() {
    }
}
