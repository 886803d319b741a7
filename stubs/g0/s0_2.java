// Stand-in for androidx.core.view.ViewCompat (renamed): only what this project calls.
package g0;

import android.view.View;

import java.util.WeakHashMap;

public final class s0_2 {
    /** View id registry. */
    public static WeakHashMap a = null;

    /** offsetLeftAndRight. */
    public static void j(int offset, View view) {
        view.offsetLeftAndRight(offset);
    }
}
