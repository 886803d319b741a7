/*
 * Insets implementation for the consumed state, built on the API 30 variant. It shares one wrapper
 * around WindowInsets.CONSUMED, skips view-attachment work, and answers getInsets by converting
 * the type mask to platform types.
 */
package app.view.compat;

import android.view.View;
import android.view.WindowInsets;

import app.graphics.InsetValues;

public final class InsetsImplApi30Consumed extends InsetsImplApi30 {

    public static final WindowInsetsWrapper CONSUMED_INSETS =
            WindowInsetsWrapper.wrap(null, WindowInsets.CONSUMED);

    public InsetsImplApi30Consumed(WindowInsetsWrapper windowInsetsCompat,
                            WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public final void onViewAttached(View view) {
        // Do nothing
    }

    @Override
    public InsetValues getInsets(int type) {
        // The type mask is converted to platform insets types before the query, then the result is
        // converted back to InsetValues.
        return InsetValues.of(
                platformInsets.getInsets(WindowInsetsTypes.toPlatformType(type)));
    }
}
