// Stand-in for a Material animation target holding its content view (renamed): only what this
// project calls.
package app.support;

import android.view.View;

public class AnimTarget {
    public final View contentView;

    public AnimTarget(View contentView) {
        this.contentView = contentView;
    }
}
