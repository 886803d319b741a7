// Stand-in for androidx.lifecycle.LifecycleRegistry (renamed): only what this project calls.
package androidx.lifecycle;

public class u_2 {
    /** Last event handled. */
    public l_2 last;

    /** handleLifecycleEvent. */
    public void e(l_2 event) {
        // Only records the event; the library registry also moves its state and notifies
        // observers.
        this.last = event;
    }
}
