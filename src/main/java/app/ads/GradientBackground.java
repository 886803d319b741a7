/*
 * Paints a vertical two-colour gradient over the drawable's bounds, with a stroked frame just
 * inside them. The constructor fixes the colours and the stroke's colour and width from the item's
 * style and the scale. onBoundsChange builds the gradient shader for the current bounds, and draw
 * uses both paints. The shader has to be rebuilt on every bounds change because LinearGradient
 * coordinates are absolute, not relative to the bounds.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Background of the vertical interstitial layout: a top-to-bottom gradient between two colours, framed by a
 * line in the style's stroke colour one scaled unit wide.
 */
public final class GradientBackground extends Drawable {
    public final int startColor;
    public final int endColor;
    /**
     * Gets its shader only in onBoundsChange; until bounds are set it fills without the gradient.
     */
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint();

    public GradientBackground(int startColor, int endColor, AdItem item, SizeScale scale) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.strokePaint.setColor(item.style.strokeColor);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // One scaled unit: at factor 0.5 and density 2 the frame is 1.0 px wide.
        this.strokePaint.setStrokeWidth(scale.toPxFloat(1.0f));
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Both ends have x 0, so the colour changes only from top to bottom; CLAMP holds the end
        // colours outside that span.
        fillPaint.setShader(new LinearGradient(0f, bounds.top, 0f, bounds.bottom, startColor, endColor,
                Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The fill is drawn first so the frame lies on top of it.
        canvas.drawRect(bounds, fillPaint);
        // The stroke is centred on the edge, so it is inset by half its width to stay inside the bounds.
        float half = strokePaint.getStrokeWidth() / 2f;
        // With a 1 px stroke, half is 0.5, so on bounds 0,0,100,100 the line runs along 0.5..99.5
        // and its outer edge meets the bounds exactly.
        canvas.drawRect(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half, strokePaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
