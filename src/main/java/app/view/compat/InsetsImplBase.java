/*
 * Base insets implementation that every variant extends. Its defaults report no insets, not round,
 * not visible and no cutout. Gesture and tappable-element insets fall back to getSystemInsets, so
 * a subclass that overrides only the system insets changes all three. equals and hashCode are
 * built from the same five overridable getters, so subclasses are compared by reported values
 * rather than by type.
 */
package app.view.compat;

import android.view.View;

import app.graphics.InsetValues;
import app.support.InsetsHelper;
import app.util.ObjectUtils;

public class InsetsImplBase {
    /**
     * Built once at class load by building insets from a builder and following the window, root
     * and consumed accessors in turn; inset returns this shared result.
     */
    public static final WindowInsetsWrapper DEFAULT_INSETS = ((InsetsBuilder) new InsetsHelper(12).target)
            .build()
            .impl.getWindowInsets()
            .impl.getRootWindowInsets()
            .impl.getConsumedWindowInsets();

    public final WindowInsetsWrapper insets;

    public InsetsImplBase(WindowInsetsWrapper windowInsetsCompat) {
        this.insets = windowInsetsCompat;
    }

    public void setRootWindowInsets(WindowInsetsWrapper windowInsets) {
        // Do nothing
    }

    public WindowInsetsWrapper getWindowInsets() {
        return this.insets;
    }

    public WindowInsetsWrapper getRootWindowInsets() {
        return insets;
    }

    public WindowInsetsWrapper getConsumedWindowInsets() {
        return insets;
    }

    public void onViewAttached(View view) {
        // Do nothing
    }

    public boolean isRound() {
        return false;
    }

    public InsetValues getInsets(int typeMask) {
        return InsetValues.NONE;
    }

    public void setInsetsArray(InsetValues[] insetsArray) {}

    public void setStableInsets(InsetValues insets) {
    }

    public InsetValues getStableInsets() {
        return InsetValues.NONE;
    }

    /**
     * Falls back to the system insets, as do the mandatory gesture and tappable-element getters
     * below.
     */
    public InsetValues getSystemGestureInsets() {
        return getSystemInsets();
    }

    public InsetValues getSystemInsets() {
        return InsetValues.NONE;
    }

    public InsetValues getMandatorySystemGestureInsets() {
        return getSystemInsets();
    }

    public InsetValues getTappableElementInsets() {
        return getSystemInsets();
    }

    /**
     * The base level ignores the offsets and returns the shared default insets for any arguments.
     */
    public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        return DEFAULT_INSETS;
    }

    public boolean isVisible() {
        return false;
    }

    public DisplayCutoutWrapper getDisplayCutout() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsImplBase)) {
            return false;
        }
        InsetsImplBase that = (InsetsImplBase) other;
        // Gesture and tappable-element insets take no part in the comparison, so two instances
        // differing only there compare equal.
        return isVisible() == that.isVisible()
                && isRound() == that.isRound()
                && ObjectUtils.equal(getSystemInsets(), that.getSystemInsets())
                && ObjectUtils.equal(getStableInsets(), that.getStableInsets())
                && ObjectUtils.equal(getDisplayCutout(), that.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the values equals compares, keeping equal objects at equal hashes.
        return ObjectUtils.hash(isVisible(), isRound(), getSystemInsets(), getStableInsets(),
                getDisplayCutout());
    }
}
