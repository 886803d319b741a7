// Stand-in for androidx.core.view.ViewCompat.postOnAnimation (renamed): only what this project
// calls.
package app.view.compat;

import android.view.View;

public final class ViewPostCompat {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
