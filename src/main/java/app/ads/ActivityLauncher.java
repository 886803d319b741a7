/*
 * Runnable that registers an ActivityMatcher for its activity with PolicyRegistry.DEFAULT_POLICY
 * under argument 2; kind 0 builds the matcher expecting true, any other kind expecting false.
 */
package app.ads;

import android.app.Activity;

public final class ActivityLauncher implements java.lang.Runnable {
    public final int kind;

    public final   Activity activity ;

    @Override
    public final void run() {
        switch(kind){case 0:
        PolicyRegistry.DEFAULT_POLICY.register(activity, 2, new ActivityMatcher(activity, true));return;
        case 1:default:PolicyRegistry.DEFAULT_POLICY.register(activity, 2, new ActivityMatcher( activity, false));}}

    public ActivityLauncher(Activity activity, int kind) {
        this.kind = kind;
        this.activity=activity;
    }
}
