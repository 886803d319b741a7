/*
 * Draws two identical stroked chevrons pointing right, the second a copy of the first shifted
 * right by the width of the bounds. The constructor builds the chevron once from the ad's icon
 * colour and the given geometry. onBoundsChange rebuilds the shifted copy, and draw strokes both
 * paths. Until the first bounds change the shifted path is empty, so only the original chevron
 * appears.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ArrowDrawable2 extends Drawable {
    public final Path arrowPath = new Path();
    /**
     * Rebuilt from arrowPath on every bounds change and left empty before that, so it never
     * gathers repeated offsets.
     */
    public final Path offsetPath = new Path();
    public final Paint paint = new Paint();

    public ArrowDrawable2(AdItem adItem, int strokeWidth, int tipX, int armLength, int tipY) {
        this.paint.setColor(adItem.style.iconColor);
        this.paint.setStrokeWidth(strokeWidth);
        // The miter join keeps the point where the two arms meet sharp instead of rounded or cut
        // off.
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStyle(Paint.Style.STROKE);
        // The tip sits at (tipX, tipY) and both arms reach back by armLength. For example, tip
        // (20, 10) and arm length 5 give the points (15,5), (20,10) and (15,15).
        this.arrowPath.moveTo(tipX - armLength, tipY - armLength);
        this.arrowPath.lineTo(tipX, tipY);
        this.arrowPath.lineTo(tipX - armLength, tipY + armLength);
    }

    /**
     * Alpha and colour filters are ignored, so the paint colour always comes from the ad style.
     */
    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // A bounds 100 pixels wide moves a tip at (20, 10) to (120, 10) in offsetPath, while
        // arrowPath stays as built.
        this.arrowPath.offset((float) rect.width(), 0.0f, this.offsetPath);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        canvas.drawPath(this.arrowPath, this.paint);
        canvas.drawPath(this.offsetPath, this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }
}
