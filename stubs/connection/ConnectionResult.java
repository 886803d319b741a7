// Stand-in for com.google.android.gms.common.ConnectionResult (play-services-basement) under its
// renamed name: the outcome of connecting to a Google Play services API (0 success, 4 sign-in
// required, ...).
package connection;

public final class ConnectionResult {
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
