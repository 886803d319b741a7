/*
 * Tracks one pointer at a time. Capture records the pointer id and the view's starting left edge,
 * which the fading, clamping and release code all measure from, and release clears the id so
 * another pointer can capture the view. Drag limits and the dismiss decision follow the behavior's
 * swipe direction, mirrored for right-to-left layouts. The behavior's fields f, g_3 and e are
 * multiplied by the view's width to get distances. When behavior.a.o accepts the target position,
 * an AppAlertTask is posted on the view's next animation frame.
 */
package swipe;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.util.AdUtils;

import app.view.compat.ViewPostCompat;
import app.view.compat.LayoutDirectionCompat;

import app.ads.AppAlertTask;

/**
 * Drag callback for {@link SwipeDismissBehavior}: clamps horizontal drags, fades the view
 * while it is dragged and settles it back or off screen on release.
 */
public final class DismissDragCallback extends DragCallback {
    /**
     * activePointerId is -1 when no pointer holds the view, and startX is the view's left edge at
     * capture.
     */
    public int startX, activePointerId = -1;
    public final SwipeDismissBehavior behavior;

    public DismissDragCallback(SwipeDismissBehavior sd) {
        behavior = sd;
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(int pointerId, View child) {
        activePointerId = pointerId;
        startX = child.getLeft();

        ViewParent parent = child.getParent();
        if (parent != null) {
            // behavior.c is true only while the parent handles the request, and is cleared right
            // after.
            behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View child) {
        // Capture succeeds only when no pointer is active or the same pointer tries again, and
        // behavior.r accepts the child.
        return (activePointerId == -1 || activePointerId == pointerId) && behavior.r(child);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Nothing needed
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float startAlphaDistance = child.getWidth() * behavior.f;
        float endAlphaDistance = child.getWidth() * behavior.g_3;
        // For example, width 400, f 0.1 and g_3 0.6 give a fade start of 40 and an end of 240, so
        // a drag of 140 gives an alpha of 1 - 100/200 = 0.5.
        float currentDistance = Math.abs(left - startX);

        if (currentDistance <= startAlphaDistance) {
            child.setAlpha(1);
        } else if (currentDistance >= endAlphaDistance) {
            child.setAlpha(0);
        } else {
            // We're within the disappearing drag range, linearly translate the alpha based on horizontal drag
            float fraction = 1f - (currentDistance - startAlphaDistance) / (endAlphaDistance - startAlphaDistance);
            child.setAlpha(Math.min(Math.max(0f, fraction), 1f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xVel, float yVel) {
        activePointerId = -1;
        final int childWidth = child.getWidth();
        int targetLeft;
        boolean dismiss;
        // A fling decides by direction alone: the velocity's sign must match the allowed
        // direction, flipped in RTL, while SWIPE_DIRECTION_ANY dismisses on any nonzero velocity
        // and an unknown direction never dismisses.
        if (xVel != 0f) {
            final boolean isRtl = LayoutDirectionCompat.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                dismiss = isRtl ? xVel < 0f : xVel > 0f;
            } else if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                dismiss = isRtl ? xVel > 0f : xVel < 0f;
            } else {
                dismiss = behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
            }
        } else {
            // Without a fling, dismiss only when dragged past the threshold
            dismiss = Math.abs(child.getLeft() - startX)
                    >= Math.round(child.getWidth() * behavior.e);
        }
        if (dismiss) {
            // A dismissed view travels one full width toward the fling or drag side. For example,
            // startX 0, width 400 and a leftward release give -400. Otherwise the view returns to
            // startX.
            targetLeft = xVel < 0f || child.getLeft() < startX ? startX - childWidth : startX + childWidth;
        } else {
            targetLeft = startX;
        }
        // No task is posted when behavior.a.o returns false.
        if (behavior.a.o(targetLeft, child.getTop())) {
            ViewPostCompat.postOnAnimation(child, new AppAlertTask(behavior, child, dismiss, 3));
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        int min, max;
        final boolean isRtl = LayoutDirectionCompat.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
        // Each range spans one view width from startX. For example, START_TO_END in LTR with
        // startX 0 and width 400 allows 0 to 400.
        if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
            // Allow swiping in either direction
            min = startX - child.getWidth();
            max = startX + child.getWidth();
        } else if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                min = startX - child.getWidth();
                max = startX;
            } else {
                min = startX;
                max = startX + child.getWidth();
            }
        } else if (behavior.d == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            if (isRtl) {
                min = startX;
                max = startX + child.getWidth();
            } else {
                min = startX - child.getWidth();
                max = startX;
            }
        } else {
            // Invalid swipe direction, act as if no swipe dir was specified.
            min = startX - child.getWidth();
            max = startX + child.getWidth();
        }

        // A drag past either edge stops there. For example, left 500 with max 400 returns 400.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }
}
