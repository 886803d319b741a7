// Stand-in for androidx.core.view.ViewCompat.Api28Impl (renamed): only what this project calls.
package app.view.compat;

import android.view.View;

public final class AccessibilityProperties {
    public static Boolean getFlag(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setFlag(View view, boolean value) {
        view.setScreenReaderFocusable(value);
    }

    public static CharSequence getTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setTitle(View view, CharSequence value) {
        view.setAccessibilityPaneTitle(value);
    }

    public static Boolean getMarker(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setMarker(View view, boolean value) {
        view.setAccessibilityHeading(value);
    }
}
