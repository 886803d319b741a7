// Stand-in for androidx.appcompat.widget.Toolbar (obfuscated members): only what this project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewGroup;

public class Toolbar extends ViewGroup {
    /** Menu view, null until a menu is set. */
    public ActionMenuView a;

    public Toolbar(Context context) {
        super(context);
    }

    /**
     * Positions no children, unlike the library Toolbar, which lays out its child views.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
