// Stand-in for androidx.core.view.ViewCompat accessibility helpers (renamed): only what this
// project calls.
package app.view.compat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewAccessibilityHelper {
    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateWrapper delegate) {
        view.setAccessibilityDelegate(delegate == null ? null : delegate.adapter);
    }

    /** Reports a content change of the given type for the view. */
    public static void sendAccessibilityEvent(int changeType, View view) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        // No check is made that accessibility is turned on, whereas ViewCompat first asks the
        // AccessibilityManager whether it is enabled before building an event.
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(changeType);
        view.sendAccessibilityEventUnchecked(event);
    }
}
