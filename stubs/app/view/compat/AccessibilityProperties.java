// Stand-in for androidx.core.view.ViewCompat.Api28Impl (renamed): only what this project calls.
package app.view.compat;

import android.view.View;

public final class AccessibilityProperties {
    public static Boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setScreenReaderFocusable(View view, boolean value) {
        view.setScreenReaderFocusable(value);
    }

    public static CharSequence getAccessibilityPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setAccessibilityPaneTitle(View view, CharSequence value) {
        view.setAccessibilityPaneTitle(value);
    }

    public static Boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setAccessibilityHeading(View view, boolean value) {
        view.setAccessibilityHeading(value);
    }
}
