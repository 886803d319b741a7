// Stand-in for androidx.appcompat.widget.ActionBarContextView (obfuscated members): only what this
// project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarContextView extends FrameLayout {
    /** Running visibility animation, null when none. */
    public Object f;

    public ActionBarContextView(Context context) {
        super(context);
    }

    /** Visibility animation cancelled: nothing to undo here. */
    public static void a(ActionBarContextView view) {
    }

    /** Visibility animation ended: applies the final visibility. */
    public static void b(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }
}
