// Stand-in for androidx.customview.widget.ViewDragHelper.Callback (renamed): only what this project
// calls. Plain defaults of the library.
package swipe;

import android.view.View;

public abstract class DragCallback {
    public void onViewDragStateChanged(int state) {
    }

    /**
     * This stub's onViewPositionChanged has no trailing dx and dy arguments, unlike the library
     * callback, which also receives them.
     */
    public void onViewPositionChanged(View changedView, int left, int top) {
    }

    public void onViewCaptured(int activePointerId, View capturedChild) {
    }

    public void onViewReleased(View releasedChild, float xvel, float yvel) {
    }

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public abstract boolean tryCaptureView(int pointerId, View child);

    public int clampViewPositionHorizontal(View child, int left) {
        return 0;
    }

    public int clampViewPositionVertical(View child, int top) {
        return 0;
    }
}
