// Stand-in for androidx.core.view.ViewCompat.getLayoutDirection (renamed): only what this project
// calls.
package app.view.compat;

import android.view.View;

public final class LayoutDirectionCompat {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
