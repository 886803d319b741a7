// Stand-in for androidx.lifecycle.LifecycleOwner (renamed): only what this project calls.
package androidx.lifecycle;

public interface s_2 {
    /** getLifecycle(). */
    u_2 h();
}
