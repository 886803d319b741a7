/*
 * Adds notification helpers and an instant-app check on top of the display flags from DisplayInfo.
 */
package app.prefs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.applovin.exoplayer2.NotificationApis;
import com.applovin.exoplayer2.ui.ServiceApis;

public class NotificationSupport extends DisplayInfo {
   @Override
   public final Notification.Builder createNotificationBuilder(Activity activity) {
      return NotificationApis.newBuilder(activity);
   }

   @Override
   public final void createNotificationChannel(Activity activity, String title, String description) {
      // The channel is built from the title alone. The description is set afterward, and the
      // channel is then registered with the notification service obtained for this activity.
      NotificationChannel channel = NotificationApis.newChannel(title);
      channel.setDescription(description);
      NotificationManager manager = (NotificationManager)ServiceApis.getNotificationService(activity);
      manager.createNotificationChannel(channel);
   }

   @Override
   public final boolean isInstantApp(Context ctx) {
      // The ctx argument is not used; the answer comes from the application-wide package manager.
      return PackageUtils.getPackageManager().isInstantApp();
   }
}
