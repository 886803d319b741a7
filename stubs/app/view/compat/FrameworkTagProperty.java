// Stand-in for the androidx.core.view.ViewCompat accessibility properties (renamed): only what this
// project calls.
package app.view.compat;

public final class FrameworkTagProperty extends ViewTagProperty {
    /** 0 screen reader focusable, 1 pane title, 2 state description, 3 heading. */
    public final int kind;

    public FrameworkTagProperty(int key, Class valueType, int eventType, int frameworkSdk, int kind) {
        super(key, valueType, eventType, frameworkSdk);
        this.kind = kind;
    }
}
