// Stand-in for androidx.customview.widget.ViewDragHelper (renamed): only what this project calls.
package drag;

public class DragHelper {
    public int dragState;

    public void setDragState(int state) {
        this.dragState = state;
    }

    /** Nothing settles here. */
    public boolean continueSettling() {
        // The real method moves the view and answers whether settling goes on.
        return false;
    }
}
