// Stand-in for small play-services-basement helpers that the optimizer merged under one obfuscated name, as
// DynamiteModule's lookup calls them: W0() the class loader set by the host (none here), E(x) a
// not-null check, U(a, b) Objects.equal.
package e2;

import java.util.Objects;

public final class f_2 {
    private f_2() {
    }

    public static ClassLoader W0() {
        return null;
    }

    public static Object E(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static boolean U(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
