// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager (renamed): only what this
// project calls.
package androidx.recyclerview.widget;

/**
 * v0 has an empty body; the library's default smoothScrollToPosition only logs an error.
 */
public abstract class o0_2 {
    /** smoothScrollToPosition: plain default jumps straight to the position. */
    public void v0(RecyclerView recyclerView, int position) {
    }
}
