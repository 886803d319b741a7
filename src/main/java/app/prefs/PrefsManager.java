/*
 * Owns the three named preference loaders and the two queues that hold work until the internal and
 * external stores are ready. init moves initState from 1 to 2 once; later calls change nothing.
 * Both runWhen methods first check, through AdUtils.checkState, that init has been called.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.util.AdUtils;
import app.ui.WrappedHelper;

public final class PrefsManager {
   public static final PrefsManager instance = new PrefsManager();
   public final PrefsLoader sdkPrefs;
   public final PrefsLoader intPrefs;
   public final PrefsLoader extPrefs;
   /**
    * 1 means init has not been called; awaitStore waits only in state 2; 3 means the stores are
    * loaded.
    */
   public volatile int initState;
   public final WrappedHelper intInitQueue;
   public final WrappedHelper extInitQueue;

   public PrefsManager() {
      this.sdkPrefs = new PrefsLoader(this, "ab_sdk_pref");
      this.intPrefs = new PrefsLoader(this, "ab_pref_int");
      this.extPrefs = new PrefsLoader(this, "ab_pref_ext");
      this.intInitQueue = new WrappedHelper(this, 0);
      this.extInitQueue = new WrappedHelper(this, 0);
      this.initState = 1;
   }

   /**
    * Called once at the SDK's start: from now on reads wait for the stores' load (TaskRunner 21).
    */
   public final synchronized void init() {
      if (this.initState == 1) {
         this.initState = 2;
      }
   }

   public static void applyEditor(SharedPreferences.Editor ed) {
      if (AndroidUtils.isMainThread()) {
         // apply writes to disk asynchronously, so the main thread is not blocked; commit writes
         // synchronously and is used only off the main thread.
         ed.apply();
      } else {
         ed.commit();
      }
   }

   public final void runWhenIntReady(Runnable action) {
      AdUtils.checkState("AppBrainPrefs init not called", this.initState != 1);
      // If the queue does not take the action, it runs on the UI thread, inline when the caller is
      // already there.
      if (!WrappedHelper.enqueue(this.intInitQueue, action)) {
         AndroidUtils.runOnUiThread(action);
      }
   }

   public final void runWhenExtReady(Runnable action) {
      AdUtils.checkState("AppBrainPrefs init not called", this.initState != 1);
      if (!WrappedHelper.enqueue(this.extInitQueue, action)) {
         // On the main thread the action is handed to SerialTask; on any other thread it runs
         // inline on the caller.
         if (AndroidUtils.isMainThread()) {
            SerialTask.execute(action);
         } else {
            action.run();
         }
      }
   }
}
