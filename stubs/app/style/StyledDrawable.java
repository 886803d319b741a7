// Stand-in for com.google.android.material.shape.MaterialShapeDrawable (renamed): only what this
// project calls. Draws nothing.
package app.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class StyledDrawable extends Drawable {
    public final ShapeState state;

    /** Whether the path must be recomputed before the next draw. */
    public boolean dirty;

    public StyledDrawable(ShapeState state) {
        this.state = state;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
    }

    /**
     * Ignores the filter, while MaterialShapeDrawable stores it in its state and redraws.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
