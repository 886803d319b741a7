// Stand-in for androidx.core.widget.AutoScrollHelper (renamed): only what this project calls.
package scroll;

import android.view.View;

public class FlingController {
    public final FlingState scroller = new FlingState();
    public final View target;
    /** The view scrolled (a ListView in the library's list helper). */
    public final View scrollTarget;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public FlingController(View target) {
        this.target = target;
        this.scrollTarget = target;
    }

    /** Whether scrolling should go on: no plain default reason to. */
    public boolean shouldAnimate() {
        // The library returns true when the scroller has a direction and the target can scroll
        // that way; this stub always returns false.
        return false;
    }
}
