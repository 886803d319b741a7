/*
 * Owns the process-wide SDK state. start() builds a single session under the class lock, publishes
 * it in current and instance, hooks up the lifecycle handler, enables ads and queues the
 * background setup. Later activity events go through onActivityAttached, which defers the alert
 * check until the int store is ready. The other methods are quick checks of build flags, keep
 * rules and the device.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.activity.TaskRunner;

import app.util.AdUtils;
import app.prefs.PrefsManager;
import app.prefs.SerialTask;
import app.prefs.TaskQueue;
import app.ui.WrappedHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's session: one per process, made by {@link #start(Context)}. It loads the settings
 * stores, runs the setup checks in the background (TaskRunner 17) and tracks activities and
 * active time through an {@link ActivityLifecycleHandler}.
 */
public final class AdsSession {
    /**
     * Set once the session has started; ads are served only then.
     */
    public static final AtomicBoolean adsEnabled = new AtomicBoolean();

    /**
     * Non-null once the SDK has started; volatile, so other threads see the session that start()
     * published.
     */
    public static volatile AdsSession current;

    /**
     * The same session as {@link #current}.
     */
    public static volatile AdsSession instance;

    /**
     * The application context when one exists, as chosen in start().
     */
    public final Context context;

    /**
     * Loads the settings stores (TaskRunner 17 calls it before the manifest checks).
     */
    public final Initializer initializer;

    /**
     * Active and session time of the app's activities.
     */
    public final ActiveTimeTracker tracker;

    /**
     * Started activities (a Set in taskCompletionSource); its commands run on {@link #executor}.
     */
    public final WrappedHelper helper;

    /**
     * Serial queue of the activity commands; it starts once the stores are loaded.
     */
    public final TaskQueue executor;

    public final FlagHolder flag;

    /**
     * Fixed at construction from the manifest flag and never changed.
     */
    public final boolean testMode;

    public volatile boolean proguardConfigValid;

    /**
     * Null until the first onActivityAttached call.
     */
    public WeakReference<Activity> lastActivity;

    private AdsSession(Context context) {
        this.context = context;
        this.initializer = new Initializer();
        this.tracker = new ActiveTimeTracker();
        this.helper = new WrappedHelper(0);
        this.executor = new TaskQueue();
        this.flag = new FlagHolder();
        // The debuggable flag in the app's manifest decides test mode, so debug builds run in it
        // and release builds do not.
        this.testMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Starts the SDK: call once from the main thread, with the application Context from the
     * Application's onCreate or with the first activity from its onCreate. Later calls return the
     * running session.
     */
    public static synchronized AdsSession start(Context context) {
        // Repeat calls return here before any side effect, so a second call never registers
        // callbacks again or queues the setup again.
        if (current != null) {
            return current;
        }
        // Prefers the application context so the session outlives any activity passed in, and
        // falls back to the given context when there is none.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AdUtils.appContext = appContext;
        // From here on store reads wait for the load that TaskRunner 17 runs in the background.
        PrefsManager.instance.init();
        // Both statics point to the same object and are set before the setup task is queued.
        AdsSession session = new AdsSession(appContext);
        instance = session;
        current = session;
        ActivityLifecycleHandler handler = new ActivityLifecycleHandler(session);
        // Only an Application context takes the lifecycle callbacks; with any other context none
        // are registered.
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(handler);
        }
        // Ads are enabled before the background setup has run, so isEnabled is true while the
        // stores are still loading.
        adsEnabled.set(true);
        SerialTask.execute(new TaskRunner(session, 17));
        // Started from an activity's onCreate: that activity was created before the callbacks.
        if (context instanceof Activity) {
            // A null saved state is passed, as for a fresh creation.
            handler.onActivityCreated((Activity) context, null);
        }
        // The install referrer is read once the stores are loaded.
        InstallReferrerFetcher.getInstance(appContext);
        return session;
    }

    /**
     * Loads the three settings stores and runs the work queued for them (TaskRunner 21), on the
     * calling (background) thread.
     */
    public static final class Initializer {
        public final void initialize() {
            PrefsManager prefs = PrefsManager.instance;
            // Only state 2 runs the queued store work; any other state returns without loading.
            if (prefs.initState == 2) {
                // run() is called directly, so the load happens on this thread rather than being
                // queued again.
                new TaskRunner(prefs, 21).run();
            }
        }
    }

    public static boolean isStarted() {
        return current != null;
    }

    /**
     * An activity of the app was created: remember it, check the ping interval and whether an app
     * alert is due.
     */
    public final void onActivityAttached(Activity activity, boolean created) {
        // Kept weakly so a finished activity can still be collected; DeviceRefresher reads it to
        // find where to show an alert.
        lastActivity = new WeakReference<>(activity);
        // created fills the slot that DeviceRefresher calls ping, so a newly created activity also
        // has the ping interval checked.
        PrefsManager.instance.runWhenIntReady(new AppAlertTask(this, created, activity));
    }

    /**
     * The SDK's entry classes must keep their names (they are found by name from the manifest
     * and by reflection).
     */
    public static boolean isProguardConfigValid() {
        try {
            Class.forName("com.appbrain.AppBrainActivity");
            Class.forName("com.appbrain.AppBrainService");
            Class.forName("com.appbrain.AppBrainJobService");
            Class.forName("com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter");
            Class.forName("com.appbrain.mediation.AppBrainAppBrainBannerAdapter");
            // True only when all five names resolve; the first missing one ends the checks with
            // false.
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public final boolean isTestMode() {
        return testMode;
    }

    public final boolean isEnabled() {
        // Reads the shared static flag, so every session gives the same answer.
        return adsEnabled.get();
    }

    /**
     * Matches build strings by pattern: a single hit in the fingerprint, model or product is
     * enough.
     */
    public final boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT;
        String model = Build.MODEL;
        // Example: a FINGERPRINT starting with "generic", or a MODEL containing "Android SDK built
        // for", makes this true by itself.
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator") || model.contains("google_sdk")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk");
    }
}
