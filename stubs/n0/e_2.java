// Stand-in for androidx.customview.widget.ViewDragHelper (renamed): only what this project calls.
package n0;

public class e_2 {
    /** continueSettling: nothing settles here. */
    public boolean f() {
        // The library returns true while the captured view is still settling; this stub always
        // returns false.
        return false;
    }

    /** settleCapturedViewAt: no capture, so nothing starts. */
    public boolean o(int finalLeft, int finalTop) {
        return false;
    }
}
