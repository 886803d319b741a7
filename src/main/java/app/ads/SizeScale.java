/*
 * Turns dp values into pixels at a fit factor times the screen density.
 */
package app.ads;

import app.prefs.ConfigHolder;

/**
 * Scale factor of a layout fitted into its viewport (ScaleSpec.computeScale); converts the
 * layout's dp values into pixels at that scale.
 */
public final class SizeScale {
    /**
     * Defaults to 1, which gives plain dp.
     */
    public float factor = 1.0f;

    /**
     * For example 50 dp at factor 0.5 and density 2 gives 50 px.
     */
    public final int toPx(float dp) {
        // Rounds to the nearest pixel: 1.5 dp at factor 1 and density 1.5 gives 2.25, so 2.
        return Math.round(toPxFloat(dp));
    }

    public final float toPxFloat(float dp) {
        return dp * factor * ConfigHolder.density;
    }
}
