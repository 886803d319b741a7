// Stand-in for androidx.fragment.app.Fragment internals (renamed): only what this project calls.
package androidx.fragment.app;

public class q_2 {
    public j0_2 parentManager;

    /** getParentFragmentManager(): fails like the library when not attached. */
    public final j0_2 n() {
        if (parentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return parentManager;
    }
}
