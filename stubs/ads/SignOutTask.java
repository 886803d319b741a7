// Stand-in for a play-services-base runnable (obfuscated) that disconnects a client after sign-out:
// connection is the API connection (com.google.android.gms.common.api.internal.l_2).
package ads;

public final class SignOutTask {
    public final Object connection;

    public SignOutTask(Object connection) {
        this.connection = connection;
    }
}
