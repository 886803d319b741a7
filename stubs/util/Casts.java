// Stand-in for the optimizer's checked-cast helper in androidx.fragment's lifecycle dispatch
// (renamed): only what this project calls. No fragment lifecycle callbacks are registered here.
package util;

public final class Casts {
    public static void check(Object value) {
    }
}
