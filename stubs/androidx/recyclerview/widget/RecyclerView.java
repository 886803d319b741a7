// Stand-in for androidx.recyclerview.widget.RecyclerView (obfuscated members): only what this
// project calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    /** Layout manager, null until set. */
    public o0_2 m;

    /** Whether layout is suppressed. */
    public boolean v;

    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Positions no children, unlike the library RecyclerView.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
