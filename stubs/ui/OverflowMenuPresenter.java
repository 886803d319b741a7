// Stand-in for androidx.appcompat.widget.ActionMenuPresenter (renamed): only what this project calls.
package ui;

public class OverflowMenuPresenter {
    /** No overflow menu here, so nothing is shown. */
    public boolean showOverflowMenu() {
        // The library returns true once it starts opening the overflow popup; this stub always
        // returns false.
        return false;
    }
}
