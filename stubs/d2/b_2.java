// Stand-in for com.google.android.gms.dynamic.ObjectWrapper (play-services-basement) under its
// obfuscated name: wraps a local object as a binder for a remote call; c() unwraps it again.
package d2;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class b_2 extends IObjectWrapper.Stub {
    public final Object a;

    public b_2(Object value) {
        a = value;
    }

    /** The wrapped object, or null when the wrapper did not come from this process. */
    public static Object c(Object wrapper) {
        // Any other binder gives null here. The real unwrap reads its field by reflection or
        // throws.
        if (wrapper instanceof b_2) {
            return ((b_2) wrapper).a;
        }
        return null;
    }
}
