// Stand-in for play-services-appset's parcel helper (obfuscated zzc): only its static field, read to
// force the class's initialisation.
package app.appset;

public final class AppSetParcels {
    public static int token;

    private AppSetParcels() {
    }
}
