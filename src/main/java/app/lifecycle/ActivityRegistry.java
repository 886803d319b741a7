/*
 * A process-wide map from each activity to the listeners told of its lifecycle. The first register
 * creates the instance and installs an ActivityLifecycleHandler on the activity's Application, so
 * no events flow before that call. Both methods are static synchronized and share the class lock.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;

import app.ads.ActivityLifecycleHandler;
import app.ads.ActivityStateListener;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Per-activity ActivityStateListener sets, told of resume, pause and destroy by an
 * ActivityLifecycleHandler in mode 0 that the first register call installs.
 */
public final class ActivityRegistry {
    public static ActivityRegistry instance;

    /**
     * WeakHashMap keys let an entry disappear once its activity has been garbage collected.
     */
    public final WeakHashMap<Activity, Set<ActivityStateListener>> listeners = new WeakHashMap<>();

    public static synchronized void register(Activity activity, ActivityStateListener listener) {
        if (instance == null) {
            instance = new ActivityRegistry();
            Application application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(instance, 0));
        }
        Set<ActivityStateListener> set = instance.listeners.get(activity);
        if (set == null) {
            set = new HashSet<>();
            instance.listeners.put(activity, set);
        }
        // The set is a HashSet, so registering the same listener twice keeps only one entry.
        set.add(listener);
    }

    public static synchronized void unregister(ActivityStateListener listener) {
        if (instance == null) {
            return;
        }
        for (Set<ActivityStateListener> set : instance.listeners.values()) {
            // The listener is removed from every activity's set, and sets left empty stay in the
            // map.
            set.remove(listener);
        }
    }
}
