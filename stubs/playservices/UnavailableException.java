// Stand-in for com.google.android.gms.common.GooglePlayServicesNotAvailableException (final in
// play-services-basement) under its renamed name: thrown when Google Play services (or the Play
// Store) is missing on the device; errorCode is the ConnectionResult code (e.g. 9 invalid/missing
// Play Store).
package playservices;

public final class UnavailableException extends Exception {
    public final int errorCode;

    public UnavailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
