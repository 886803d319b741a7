// Stand-in for the BottomSheetBehavior insets callback of Material (renamed): only what this
// project calls.
package sheet;

public final class SheetInsetsHandler {
    /** The BottomSheetBehavior it belongs to. */
    public final Object behavior;

    /** Whether the gesture insets are applied. */
    public final boolean applyGestureInsets;

    public SheetInsetsHandler(Object behavior, boolean applyGestureInsets) {
        this.behavior = behavior;
        this.applyGestureInsets = applyGestureInsets;
    }
}
