// Stand-in for androidx.core.view.AccessibilityDelegateCompat (renamed): only what this project
// calls.
package app.view.compat;

import android.view.View;

public class AccessibilityDelegateWrapper {
    public final View.AccessibilityDelegate original;
    public final View.AccessibilityDelegate adapter;

    public AccessibilityDelegateWrapper() {
        // Each wrapper gets its own default delegate, while AndroidX shares one static
        // DEFAULT_DELEGATE.
        this(new View.AccessibilityDelegate());
    }

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate original) {
        this.original = original;
        this.adapter = new AccessibilityDelegateAdapter(this);
    }
}
