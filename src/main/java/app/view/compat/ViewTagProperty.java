/*
 * View property that a subclass ties to one accessibility attribute. On platforms at or above
 * frameworkSdk, values are read and written through the framework accessor picked by the
 * subclass's kind. On older platforms the value is stored as a view tag under tagKey. A changed
 * value also ensures the view has an accessibility delegate and sends an accessibility event of
 * eventType.
 */
package app.view.compat;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public abstract class ViewTagProperty {

    public final int tagKey;
    public final Class tagType;
    public final int eventType;
    public final int frameworkSdk;


    public ViewTagProperty(int key, Class valueType, int eventType, int frameworkSdk) {
        this.tagKey = key;
        this.tagType = valueType;
        this.eventType = eventType;
        this.frameworkSdk = frameworkSdk;
    }

    /**
     * Casts this object to FrameworkTagProperty on newer SDKs, so only that subclass may be used.
     * Its kind picks which framework accessor is called; any kind above 2 uses the heading
     * accessor.
     */
    public final Object getValue(View view) {
        if (Build.VERSION.SDK_INT >= frameworkSdk) {
            // On newer platforms the value is read from the framework directly.
            int kind = ((FrameworkTagProperty) this).kind;
            Object value;
            switch (kind) {
                case 0:
                    value = AccessibilityProperties.isScreenReaderFocusable(view);
                    break;
                case 1:
                    value = AccessibilityProperties.getAccessibilityPaneTitle(view);
                    break;
                case 2:
                    value = AccessibilityState.getDescription(view);
                    break;
                default:
                    value = AccessibilityProperties.isAccessibilityHeading(view);
                    break;
            }
            return value;
        }
        // On older platforms a tag of the wrong type, or no tag, reads as null.
        Object tag = view.getTag(tagKey);
        if (tagType.isInstance(tag)) {
            return tag;
        }
        return null;
    }

    public final void setValue(View view, Object value) {
        if (Build.VERSION.SDK_INT >= frameworkSdk) {
            int kind = ((FrameworkTagProperty) this).kind;
            switch (kind) {
                case 0:
                    AccessibilityProperties.setScreenReaderFocusable(view, (Boolean) value);
                    break;
                case 1:
                    AccessibilityProperties.setAccessibilityPaneTitle(view, (CharSequence) value);
                    break;
                case 2:
                    AccessibilityState.setDescription(view, (CharSequence) value);
                    break;
                default:
                    AccessibilityProperties.setAccessibilityHeading(view, (Boolean) value);
                    break;
            }
        } else {
            // The current value is read first so an unchanged value causes no tag write or event.
            Object lastValue = getValue(view);
            int kind = ((FrameworkTagProperty) this).kind;
            boolean different;
            switch (kind) {
                case 1:
                case 2:
                    // Kinds 1 and 2 hold text, so they are compared as character sequences; null
                    // and empty count as different.
                    different = !TextUtils.equals((CharSequence) lastValue, (CharSequence) value);
                    break;
                default: {
                    // A missing flag counts as false.
                    Boolean last = (Boolean) lastValue;
                    Boolean next = (Boolean) value;
                    different = (last != null && last.booleanValue()) != (next != null && next.booleanValue());
                    break;
                }
            }
            // Example: if the stored flag is null and the new value is Boolean.FALSE, both read as
            // false, nothing is different, and nothing is written.
            if (different) {
                View.AccessibilityDelegate platformDelegate = ViewAccessibilityHelper.getAccessibilityDelegate(view);
                AccessibilityDelegateWrapper delegate;
                // An existing adapter's wrapper is reused, any other platform delegate is wrapped,
                // and a new empty wrapper is installed only when the view has none.
                if (platformDelegate == null) {
                    delegate = null;
                } else if (platformDelegate instanceof AccessibilityDelegateAdapter) {
                    delegate = ((AccessibilityDelegateAdapter) platformDelegate).wrapper;
                } else {
                    delegate = new AccessibilityDelegateWrapper(platformDelegate);
                }
                ViewAccessibilityHelper.setAccessibilityDelegate(view,
                        delegate == null ? new AccessibilityDelegateWrapper() : delegate);
                // The tag is written only after the delegate is in place, and the event announces
                // the change.
                view.setTag(tagKey, value);
                ViewAccessibilityHelper.sendAccessibilityEvent(eventType, view);
            }
        }

    }
}
