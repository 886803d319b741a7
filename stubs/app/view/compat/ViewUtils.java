// Stand-in for androidx.core.view.WindowInsetsAnimationCompat.Impl21 helpers (renamed): only what
// this project calls. No insets animation callbacks are registered here.
package app.view.compat;

import android.view.View;

public final class ViewUtils {
    public static void endTransition(View view) {
    }
}
