/*
 * Click listener that uses the helper to animate the target's margins either to all zero or to the
 * four stored values.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Toggles the target's margins between zero and the provided values.
 */
public final class MarginToggleListener implements View.OnClickListener {

    public final View target;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final ActionWrapper helper;

    public MarginToggleListener(ImageView target, ActionWrapper helper, int left, int top, int right, int bottom) {
        this.target = target;
        this.helper = helper;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void onClick(View view) {
        // Only the left margin decides the direction, so a stored left of 0 makes every click
        // animate toward the stored values. The layout params must be MarginLayoutParams or the
        // cast throws.
        boolean expanded = ((ViewGroup.MarginLayoutParams) this.target.getLayoutParams()).leftMargin != 0;
        if (expanded) {
            helper.animateMargins(this.target, 0, 0, 0, 0, null);
        } else {
            helper.animateMargins(this.target, this.left, this.top, this.right, this.bottom, null);
        }
    }
}
