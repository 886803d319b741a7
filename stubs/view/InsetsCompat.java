// Stand-in for androidx.core.view.WindowInsetsCompat (renamed): only what this project calls.
package view;

import app.view.compat.InsetsImplBase;

public class InsetsCompat {
    public final InsetsImplBase impl;

    public InsetsCompat(InsetsImplBase impl) {
        this.impl = impl;
    }

    /** getSystemWindowInsetBottom. */
    public int bottomInset() {
        return impl.getSystemInsets().bottom;
    }
}
