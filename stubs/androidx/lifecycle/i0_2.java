// Stand-in for androidx.lifecycle.ReportFragment.LifecycleCallbacks (renamed): only what this
// project calls. Plain no-op callbacks.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Every callback is empty in this stub, so no lifecycle event is dispatched, unlike the library's
 * callbacks, which dispatch Lifecycle events to the activity's ReportFragment.
 */
public final class i0_2 implements Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
