// Stand-in for androidx.core.view.ViewCompat.Api30Impl (renamed): only what this project calls.
package app.view.compat;

import android.view.View;

public final class AccessibilityState {
    public static CharSequence getDescription(View view) {
        return view.getStateDescription();
    }

    public static void setDescription(View view, CharSequence value) {
        view.setStateDescription(value);
    }
}
