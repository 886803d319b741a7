/*
 * Animates all four margins of a view by writing interpolated values into its MarginLayoutParams
 * on each frame and then requesting a layout. Each side moves from its start value by its delta
 * scaled by progress, then snaps to its own end value once progress reaches 1.
 */
package anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class MarginAnimation extends Animation {
    public final View view;
    public final int startLeft, startRight, startTop, startBottom;
    public final int deltaLeft, deltaRight, deltaTop, deltaBottom;
    public final int endLeft, endRight, endTop, endBottom;

    /**
     * The parameters come in an unusual order: the four end values first, then a start and delta
     * pair each for left, right, top and bottom.
     */
    public MarginAnimation(View view, int toLeft, int toRight, int toTop, int toBottom, int fromLeft, int deltaLeft, int fromRight, int deltaRight, int fromTop, int deltaTop, int fromBottom, int deltaBottom) {
        this.view = view;

        startLeft = fromLeft;
        this.deltaLeft = deltaLeft;
        endLeft = toLeft;

        startRight = fromRight;
        this.deltaRight = deltaRight;
        endRight = toRight;

        startTop = fromTop;
        this.deltaTop = deltaTop;
        endTop = toTop;

        startBottom = fromBottom;
        this.deltaBottom = deltaBottom;
        endBottom = toBottom;
    }

    @Override
    public final void applyTransformation(float p, Transformation t) {
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // At the end the stored end values are written directly, so the final margins are not
        // computed as start plus delta.
        if (p >= 1) {
            lp.leftMargin = endLeft;
            lp.rightMargin = endRight;
            lp.topMargin = endTop;
            lp.bottomMargin = endBottom;
        } else {
            // For example, start 10, delta 30 and p 0.5 give 10 + 15 = 25, and the int cast
            // truncates toward zero.
            lp.leftMargin = startLeft + (int) (deltaLeft * p);
            lp.rightMargin = startRight + (int) (deltaRight * p);
            lp.topMargin = startTop + (int) (deltaTop * p);
            lp.bottomMargin = startBottom + (int) (deltaBottom * p);
        }
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
