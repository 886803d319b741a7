// Stand-in for kotlin.jvm.internal.Intrinsics (renamed): only what this project calls.
package a3;

public final class a_2 {
    /** checkNotNullParameter. */
    public static void s(Object value, String name) {
        if (value == null) {
            // Unlike Kotlin's Intrinsics, which also names the calling method, this stub's message
            // gives only the parameter name.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
