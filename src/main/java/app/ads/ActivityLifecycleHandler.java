/*
 * Routes Android activity lifecycle callbacks in one of two ways chosen by mode. In mode 0 the
 * target is cast to an ActivityRegistry, and each event is passed to the listener set stored for
 * that activity. In any other mode the target is cast to an AdsSession: create, start and stop
 * post commands to its executor, and pause and resume post to its time tracker's event queue. The
 * mode and the target type must match, or the casts fail.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.commands.AdCommand;
import app.lifecycle.ActivityRegistry;
import app.prefs.PrefsManager;
import app.ui.HelperCommand;
import app.ui.WrappedHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * An {@link Application.ActivityLifecycleCallbacks} which either forwards events to the listeners
 * registered in an {@link ActivityRegistry} (mode 0) or drives an {@link AdsSession} (other modes).
 */
public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
  /**
   * Mode is public and mutable, and every callback reads it again, so changing it switches which
   * cast is applied to target.
   */
  public int mode;
  public final Object target;

  /**
   * Session handlers use mode 1.
   */
  public ActivityLifecycleHandler(AdsSession session) {
    this(session, 1);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    if (mode == 0) {
      return;
    }
    AdsSession session = (AdsSession) target;
    session.onActivityAttached(activity, true);
    // Only a fresh creation of a non-ad activity queues the launcher; an activity recreated with
    // saved state skips it.
    if (savedInstanceState == null && !AdsUtils.isAdActivity(activity)) {
      PrefsManager.instance.runWhenIntReady(new ActivityLauncher(activity, 0));
    }
    WrappedHelper helper = session.helper;
    session.executor.post(new AdCommand(helper, activity, savedInstanceState, 3));
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    if (mode == 0) {
      // The set is removed rather than read, so a destroyed activity's listeners are dropped from
      // the weakly keyed map after each gets onDestroy.
      Set set = (Set) ((WeakHashMap) ((ActivityRegistry) target).listeners).remove(activity);
      if (set != null) {
        for (ActivityStateListener listener : (Set<ActivityStateListener>) set) {
          listener.onDestroy();
        }
      }
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    if (mode == 0) {
      Set set = (Set) ((WeakHashMap) ((ActivityRegistry) target).listeners).get(activity);
      // Iterate over a copy so that listeners may unregister themselves.
      List listeners = set == null ? Collections.emptyList() : new ArrayList(set);
      for (Object listener : listeners) {
        ((ActivityStateListener) listener).onPause();
      }
      return;
    }
    ActiveTimeTracker tracker = ((AdsSession) target).tracker;
    // Pause posts code 1, while resume posts code 0 to the same queue.
    tracker.events.post(new ActivityTracker(tracker, activity, 1));
  }

  @Override
  public void onActivityResumed(Activity activity) {
    if (mode == 0) {
      Set set = (Set) ((WeakHashMap) ((ActivityRegistry) target).listeners).get(activity);
      // Iterate over a copy so that listeners may unregister themselves.
      List listeners = set == null ? Collections.emptyList() : new ArrayList(set);
      for (Object listener : listeners) {
        ((ActivityStateListener) listener).onResume();
      }
      return;
    }
    ActiveTimeTracker tracker = ((AdsSession) target).tracker;
    tracker.events.post(new ActivityTracker(tracker, activity, 0));
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // Do nothing.
  }

  @Override
  public void onActivityStarted(Activity activity) {
    if (mode == 0) {
      return;
    }
    AdsSession session = (AdsSession) target;
    FlagHolder flag = session.flag;
    boolean adActivity = AdsUtils.isAdActivity(activity);
    // Runs only if neither this activity nor the previously started one is an ad activity, so
    // returning from an ad to a normal activity does not queue the launcher.
    if (!adActivity && !flag.lastWasAdActivity) {
      PrefsManager.instance.runWhenIntReady(new ActivityLauncher(activity, 1));
    }
    // Records this start for the check on the next started activity.
    flag.lastWasAdActivity = adActivity;
    WrappedHelper helper = session.helper;
    boolean startedAdActivity = AdsUtils.isAdActivity(activity);
    session.executor.post(new AppAlertTask(helper, activity, startedAdActivity, 0));
  }

  @Override
  public void onActivityStopped(Activity activity) {
    if (mode == 0) {
      return;
    }
    WrappedHelper helper = ((AdsSession) target).helper;
    ((AdsSession) target).executor.post(new HelperCommand(helper, 16, activity));
  }

  /**
   * Target must be an ActivityRegistry when mode is 0, and an AdsSession otherwise.
   */
  public ActivityLifecycleHandler(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }
}
