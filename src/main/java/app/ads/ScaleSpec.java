package app.ads;

import app.prefs.ConfigHolder;

/**
 * A viewport size and style; computes the factor that fits content into the viewport.
 */
public abstract class ScaleSpec {

    // Viewport parameters
    // Element must fit in viewport
    public final int width;
    public final int height;

    public final AdStyle style;

    public ScaleSpec(int width, int height, AdStyle scalingPolicy) {
        this.width = width;
        this.height = height;
        this.style = scalingPolicy;
    }

    /**
     * Computes the factor that scales the content to fit. For example, a 320x100 px viewport and
     * 320x50 dp content at density 2 give factorX 320/640 = 0.5 and factorY 100/100 = 1, so the
     * factor is 0.5.
     */
    public final SizeScale computeScale(int intrinsicWidth, int intrinsicHeight) {
        float density = ConfigHolder.density;
        float factorX = width / (intrinsicWidth * density);
        float factorY = height / (intrinsicHeight * density);

        // min, so that both dimensions fit in the viewport
        float factor = Math.min(factorX, factorY);

        // Fall back to 1 when the factor is zero.
        if (factor == 0f)
            factor = 1;

        SizeScale scale = new SizeScale();
        scale.factor = factor;
        return scale;
    }
}
