// Stand-in for androidx.core.view.AccessibilityDelegateCompat.AccessibilityDelegateAdapter
// (renamed): only what this project calls. Framework default behaviour.
package app.view.compat;

import android.view.View;

public final class AccessibilityDelegateAdapter extends View.AccessibilityDelegate {
    public final AccessibilityDelegateWrapper wrapper;

    public AccessibilityDelegateAdapter(AccessibilityDelegateWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
