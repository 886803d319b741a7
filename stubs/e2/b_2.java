// Stand-in for com.google.android.gms.dynamite.DynamiteModule.LoadingException (play-services-basement)
// under its obfuscated name.
package e2;

public final class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }

    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
