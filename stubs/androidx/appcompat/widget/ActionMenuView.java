// Stand-in for androidx.appcompat.widget.ActionMenuView (obfuscated members): only what this
// project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import ui.OverflowMenuPresenter;

public class ActionMenuView extends LinearLayout {
    /** Presenter of the overflow menu, null when none. */
    public OverflowMenuPresenter t;

    public ActionMenuView(Context context) {
        super(context);
    }
}
