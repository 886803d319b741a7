// Stand-in for androidx.core.view.WindowInsetsCompat (renamed): only what this project calls.
package app.view.compat;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsWrapper {
    public InsetsImplBase impl;

    WindowInsetsWrapper() {
    }

    /** toWindowInsetsCompat: the view is not used here. */
    public static WindowInsetsWrapper wrap(View view, WindowInsets insets) {
        if (insets == null) {
            throw new NullPointerException();
        }
        WindowInsetsWrapper wrapper = new WindowInsetsWrapper();
        wrapper.impl = new InsetsImplApi30Consumed(wrapper, insets);
        return wrapper;
    }
}
