// Stand-in for androidx.core.view.ViewCompat.Api16Impl (renamed): only what this project calls.
package g0;

import android.view.View;

public final class b0_2 {
    /** postOnAnimation. */
    public static void m(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
