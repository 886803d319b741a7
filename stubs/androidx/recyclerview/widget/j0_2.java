// Stand-in for Material's ViewUtils.RelativePadding, filed under androidx.recyclerview.widget by
// the optimizer (renamed): only what this project calls.
package androidx.recyclerview.widget;

public final class j0_2 {
    /** start, top, end, bottom. */
    public int a;
    public int b;
    public int c;
    public int d;

    public j0_2(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}
