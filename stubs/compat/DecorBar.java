// Stand-in for androidx.appcompat.app.WindowDecorActionBar: only what this project calls, over the framework's
// action bar of the activity window (none when the window has no title).
package compat;

import android.app.ActionBar;
import android.app.Activity;

/** The window's action bar; hiddenByApp and updateVisibility together make hide() and show(). */
public class DecorBar {
    public final Activity activity;
    public boolean hiddenByApp;
    public boolean showing = true;

    public DecorBar(Activity activity) {
        this.activity = activity;
    }

    /** Shows or hides the bar to match hiddenByApp. */
    public void updateVisibility(boolean fromSystem) {
        // fromSystem is ignored here and only hiddenByApp counts, with no animation. The real
        // method also weighs system hiding and action modes.
        boolean shown = !hiddenByApp;
        if (shown == showing) {
            return;
        }
        showing = shown;
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            if (shown) {
                bar.show();
            } else {
                bar.hide();
            }
        }
    }
}
