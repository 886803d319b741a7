// Stand-in for androidx.fragment.app.FragmentManager internals (renamed): only what this project calls.
package androidx.fragment.app;

import android.content.Context;

import app.ui.WrappedHelper;

public class j0_2 {
    /** Lifecycle callbacks dispatcher (FragmentLifecycleCallbacksDispatcher). */
    public final WrappedHelper n = new WrappedHelper(this);

    /** Host of the fragments (FragmentHostCallback); null while unattached. */
    public Host q;

    /** Parent fragment, null for a top-level manager. */
    public q_2 s;

    /** Stand-in for the host callback: only its context. */
    public static class Host {
        public Context n;

        public Host(Context context) {
            this.n = context;
        }
    }
}
