/*
 * Helpers for the Android main thread and for activities. Every post goes through one shared
 * main-looper Handler, which other classes also use to deliver results.
 */
package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

public abstract class AndroidUtils {
   public static Handler mainHandler = new Handler(Looper.getMainLooper());

   /**
    * Walks down the chain of ContextWrapper base contexts until it reaches an Activity. It returns
    * null once it reaches a context that is neither, including a null base context.
    */
   public static Activity findActivity(Context ctx) {
      Context c = ctx;

      while(!(c instanceof Activity)) {
         if (!(c instanceof ContextWrapper)) {
            return null;
         }

         c = ((ContextWrapper)c).getBaseContext();
      }

      return (Activity)c;
   }

   public static void runOnMain(Runnable action) {
      mainHandler.post(action);
   }

   public static void runOnMainDelayed(Runnable action, long delayMs) {
      mainHandler.postDelayed(action, delayMs);
   }

   public static boolean isMainThread() {
      return Looper.getMainLooper() == Looper.myLooper();
   }

   /**
    * On the main thread the action runs inline and finishes before this returns; on any other
    * thread it is queued and runs later.
    */
   public static void runOnUiThread(Runnable action) {
      if (isMainThread()) {
         action.run();
      } else {
         mainHandler.post(action);
      }
   }

   /**
    * An activity being recreated for a configuration change counts as gone, the same as one that
    * is finishing or destroyed.
    */
   public static boolean isActivityGone(Activity a) {
      if (a.isDestroyed()) {
         return true;
      } else {
         return a.isChangingConfigurations() ? true : a.isFinishing();
      }
   }

   // Large or extra-large screen layout.
   public static boolean isTablet(Context ctx) {
      int size = ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
      return size == Configuration.SCREENLAYOUT_SIZE_XLARGE || size == Configuration.SCREENLAYOUT_SIZE_LARGE;
   }
}
