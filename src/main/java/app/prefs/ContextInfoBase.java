/*
 * Gives the baseline behaviour of the device and UI queries that subclasses replace per API level:
 * user agent, CPU count, free storage, screen state, notifications, handlers and the WebView life
 * cycle. The defaults report the least: one CPU, unknown storage, no channel and not an instant
 * app. buildNotification goes through createNotificationBuilder, so a subclass that overrides only
 * the builder changes every notification made here.
 */
package app.prefs;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

/**
 * Root of the OS-version chain (DeviceInfoBase, StorageInfoBase, DisplayInfo, NotificationSupport,
 * HandlerFactory): what works on every API level; each subclass overrides what its level can do
 * better. {@link ConfigHolder#getInstance()} hands out the deepest level.
 */
public abstract class ContextInfoBase {
   public String getUserAgent(Context ctx) {
      // Reads the JVM's http.agent system property and ignores the context; the result is null
      // when the property is unset.
      return System.getProperty("http.agent");
   }

   public int getCpuCount() {
      // Fixed at 1 here, whatever the device has.
      return 1;
   }

   /**
    * Free space on the data partition in KB, or -1 when unknown.
    */
   public int getFreeStorageKb() {
      return -1;
   }

   /**
    * Low two bits: 1 while the device is interactive (screen on), 2 when not, 0 when unknown.
    */
   public int getScreenFlags(Context ctx) {
      try {
         PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
         // Any failure is caught and reported as 0 rather than thrown, including errors such as a
         // method missing on an older platform or a null service.
         return pm.isInteractive() ? 1 : 2;
      } catch (Throwable t) {
         return 0;
      }
   }

   @SuppressWarnings("deprecation")
   public Notification.Builder createNotificationBuilder(Activity activity) {
      return new Notification.Builder(activity);
   }

   /**
    * Notification channels exist from API 26 on; before that there is nothing to create.
    */
   public void createNotificationChannel(Activity activity, String title, String description) {
   }

   /**
    * The app alert's notification: app icon, title, text and, when given, the click intent.
    */
   public Notification buildNotification(Activity activity, String title, String text, PendingIntent intent) {
      Notification.Builder builder = createNotificationBuilder(activity);
      // The small icon is the application's own icon resource, taken from its ApplicationInfo.
      builder.setSmallIcon(activity.getApplicationInfo().icon);
      builder.setContentTitle(title);
      builder.setContentText(text);
      // With a null intent, no content intent is set on the builder.
      if (intent != null) {
         builder.setContentIntent(intent);
      }
      return builder.build();
   }

   public boolean isInstantApp(Context ctx) {
      return false;
   }

   public Handler createHandler(Looper looper) {
      // The base level makes a plain Handler bound to the given looper; subclasses may return
      // another kind.
      return new Handler(looper);
   }

   /** Resumes a paused WebView (timers and scripts). */
   public void resume(android.webkit.WebView webView) {
      webView.onResume();
   }

   /** Pauses a WebView while its screen is not shown. */
   public void pause(android.webkit.WebView webView) {
      webView.onPause();
   }

   /** Frees a WebView that is no longer shown (e.g. a released HTML banner). */
   public void destroy(android.webkit.WebView webView) {
      webView.destroy();
   }
}
