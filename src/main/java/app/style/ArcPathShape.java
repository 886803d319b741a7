/*
 * Draws a corner by resetting the path with (fraction × radius, 180, 90) and then drawing a line
 * to (radius × fraction, 0), because sin 90° is 1 and sin 0° is 0.
 */
package app.style;

import app.util.AdUtils;

public final class ArcPathShape extends CornerTreatment {
    @Override
    public final void addArcSegment(float fraction, float radius, ShapePath path) {
        path.reset(fraction * radius, 180, 90);

        double sin = Math.sin(Math.toRadians(90.0));
        double scaled = fraction;
        path.lineTo((float) (sin * radius * scaled), (float) (Math.sin(Math.toRadians(0.0)) * radius * scaled));
    }
}
