// Stand-in for com.google.android.material.shape.CornerTreatment (renamed): only what this project
// calls.
package app.style;

public class CornerTreatment {
    /** getCornerPath: a plain corner draws nothing. */
    public void addArcSegment(float fraction, float radius, ShapePath path) {
    }
}
