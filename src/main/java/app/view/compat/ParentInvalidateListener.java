/*
 * Invalidates the parent of the animated content view on every animation frame. The parent is
 * found through the helper's target, so the redraw follows whatever content view is current.
 */
package app.view.compat;

import android.animation.ValueAnimator;
import android.view.View;

import app.support.AnimTarget;
import app.support.InsetsHelper;

public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsHelper owner;

    public ParentInvalidateListener(InsetsHelper animTarget, View view) {
        this.owner = animTarget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        ((View) ((AnimTarget) owner.target).contentView.getParent()).invalidate();

    }
}
