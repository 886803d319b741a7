/*
 * Draws two identical open chevrons with a mitered, anti-aliased stroke in the style's icon color.
 * The outline path is built once in the constructor. Each bounds change writes a copy of it,
 * shifted down, into the second path.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ArrowDrawable extends Drawable {

    public final Path outline = new Path();
    public final Path fill = new Path();
    public final Paint paint = new Paint();
    public final int bottomOffset;

    /**
     * Build a chevron-like arrow using the provided style and offsets.
     */
    public ArrowDrawable(AdStyle style, int length, int depth, int tipX, int height, int width, int yOffset) {
        super();
        this.bottomOffset = yOffset;

        this.paint.setColor(style.iconColor);
        // The length also sets the stroke width, and the chevron starts and ends that far outside
        // the 0..width span, so the stroke ends reach past it.
        this.paint.setStrokeWidth(length);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);

        this.outline.moveTo(-length, -depth);
        this.outline.lineTo(tipX, height);
        this.outline.lineTo(width + length, -depth);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Before the first bounds change the fill path is still empty, so only the outline shows.
        canvas.drawPath(this.outline, this.paint);
        canvas.drawPath(this.fill, this.paint);
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
    }

    @Override
    public final int getOpacity() {
        // Returns 0, the value of PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Offsetting into the fill path replaces its contents, so repeated bounds changes never
        // add up; e.g. height 40 and offset 5 put the copy 45 pixels lower.
        super.onBoundsChange(bounds);
        // The second stroke is the first one moved down below the bounds.
        this.outline.offset(0.0F, bounds.height() + this.bottomOffset, this.fill);
    }
}
