/*
 * Insets implementation that reads gesture, mandatory gesture and tappable-element insets from the
 * wrapped platform WindowInsets. Each of the three is converted to InsetValues on first request
 * and cached in a field. Stable insets cannot be set, and inset builds a new wrapper from the
 * platform's own inset result.
 */
package app.view.compat;

import android.view.WindowInsets;

import app.graphics.InsetValues;

public class InsetsImplApi30 extends InsetsImplApi29 {

    public InsetValues systemGestureInsets = null;
    public InsetValues mandatorySystemGestureInsets = null;
    public InsetValues tappableElementInsets = null;

    public InsetsImplApi30(WindowInsetsWrapper windowInsetsCompat,
                    WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public void setStableInsets(InsetValues insets) {
    }

    @Override
    public InsetValues getMandatorySystemGestureInsets() {
        // The cache is filled once per instance and never refreshed, which holds only because the
        // wrapped platform insets are not replaced.
        if (mandatorySystemGestureInsets == null) {
            mandatorySystemGestureInsets = InsetValues.of(
                    platformInsets.getMandatorySystemGestureInsets());
        }
        return mandatorySystemGestureInsets;
    }

    @Override
    public InsetValues getSystemGestureInsets() {
        if (systemGestureInsets == null) {
            systemGestureInsets = InsetValues.of(platformInsets.getSystemGestureInsets());
        }
        return systemGestureInsets;
    }

    @Override
    public InsetValues getTappableElementInsets() {
        if (tappableElementInsets == null) {
            tappableElementInsets = InsetValues.of(platformInsets.getTappableElementInsets());
        }
        return tappableElementInsets;
    }

    @Override
    public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        // The platform shrinks the insets, and the result is wrapped with no existing wrapper
        // passed in.
        return WindowInsetsWrapper.wrap(null,
                platformInsets.inset(left, top, right, bottom));
    }
}
