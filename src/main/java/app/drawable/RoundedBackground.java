/*
 * A StateListDrawable holding two GradientDrawable shapes with the same radius and stroke that
 * differ only in their fill colour.
 */
package app.drawable;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Rounded button background: the fill colour, or the pressed colour while pressed, with a stroke.
 */
public final class RoundedBackground extends StateListDrawable {
    /**
     * Kept for reading only; the shapes are built once in the constructor and never read these
     * fields again.
     */
    public final int fillColor;
    public final int pressedColor;
    public final int strokeColor;

    public RoundedBackground(int fillColor, int pressedColor, int strokeColor, int strokeWidth, float radius) {
        this.fillColor = fillColor;
        this.pressedColor = pressedColor;
        this.strokeColor = strokeColor;
        // Order matters: the first matching state set wins, and the empty set matches every state,
        // so the pressed shape has to be added first or it would never show.
        addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor, strokeColor, strokeWidth, radius));
        addState(new int[0], shape(fillColor, strokeColor, strokeWidth, radius));
    }

    private static GradientDrawable shape(int color, int strokeColor, int strokeWidth, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        // A width of 0 or less skips the stroke; width 0 draws only the fill and strokeColor is
        // ignored.
        if (strokeWidth > 0) {
            shape.setStroke(strokeWidth, strokeColor);
        }
        return shape;
    }
}
