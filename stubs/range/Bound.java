// Stand-in for an androidx.core.graphics.Insets bound of WindowInsetsAnimationCompat.BoundsCompat
// (renamed): only what this project calls.
package range;

public final class Bound {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Bound(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
