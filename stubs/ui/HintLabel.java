// Stand-in for a Material text-field view with a cached drawable state (renamed): only what this
// project calls.
package ui;

import android.content.Context;
import android.widget.TextView;

public class HintLabel extends TextView {
    /** Cached drawable state, null when it must be recomputed. */
    public int[] hintState;

    public HintLabel(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
