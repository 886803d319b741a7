/*
 * Expands or collapses a view's width frame by frame. Mode 0 makes the view visible, grows it from
 * at least 1 pixel toward targetWidth and leaves it at WRAP_CONTENT at the end. Any other mode
 * shrinks it from targetWidth, then resets it to WRAP_CONTENT and hides it with GONE.
 */
package anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

public final class WidthAnimation extends Animation {
    public final int mode;
    public final View view;
    public final int targetWidth;

    public WidthAnimation(TextView textView, int width, int mode) {
        this.mode = mode;
        view = textView;
        targetWidth = width;
    }

    @Override
    public final void applyTransformation(float p, Transformation t) {
        switch (mode) {
            case 0: {
                view.setVisibility(View.VISIBLE);
                if (p >= 1) {
                    view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // For example, targetWidth 200 at p 0.25 gives 50, and at p 0 the floor of 1
                    // applies.
                    view.getLayoutParams().width = Math.max(1, (int) (targetWidth * p));
                }
                view.requestLayout();
                break;
            }
            default: {
                // The collapse ends early once the truncated width reaches 0. For example,
                // targetWidth 3 at p 0.7 gives (int) 0.9 = 0, which takes the else branch.
                if (!(p >= 1) && (int) ((1 - p) * targetWidth) != 0) {
                    view.getLayoutParams().width = (int) ((1 - p) * targetWidth);
                    view.requestLayout();
                } else {
                    view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // Restoring WRAP_CONTENT before hiding means the view has its natural width
                    // when it is shown again.
                    view.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
