// Stand-in for androidx.core.view.WindowInsetsCompat.Impl20..Impl29 (renamed): only what this
// project calls.
package app.view.compat;

import android.view.WindowInsets;

import app.graphics.InsetValues;

public class InsetsImplApi29 extends InsetsImplBase {
    public final WindowInsets platformInsets;

    public InsetsImplApi29(WindowInsetsWrapper windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat);
        this.platformInsets = windowInsets;
    }

    @Override
    public boolean isRound() {
        return platformInsets.isRound();
    }

    @Override
    public InsetValues getSystemInsets() {
        return InsetValues.of(platformInsets.getInsets(WindowInsets.Type.systemBars()));
    }
}
