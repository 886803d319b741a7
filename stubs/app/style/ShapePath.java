// Stand-in for com.google.android.material.shape.ShapePath (renamed): only what this project calls.
package app.style;

public class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float startAngle;
    public float sweepAngle;

    /** Starts a new path at (0, startY) heading at the given angles. */
    public void reset(float startY, float startAngle, float sweepAngle) {
        this.startX = 0.0f;
        this.startY = startY;
        this.endX = 0.0f;
        this.endY = startY;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    /**
     * Only the end point is kept; Material's lineTo also records a line operation.
     */
    public void lineTo(float x, float y) {
        this.endX = x;
        this.endY = y;
    }
}
