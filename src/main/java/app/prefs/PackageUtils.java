/*
 * Package-manager helpers that work from the application context supplied by AdUtils.
 * getMarketActivity keeps one timestamped result in an AtomicReference shared across threads.
 * findPackageInfo pings PingManager for errors other than a missing package, but only while
 * statsReporter is set.
 */
package app.prefs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import app.ads.DeviceIdProvider;
import app.ads.PingManager;
import app.util.AdUtils;
import app.messages.MetricSample;
import app.messages.NamedBuilder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PackageUtils {
   public static long cacheTime;
   public static List supportedMarkets;
   public static final AtomicReference marketCache = new AtomicReference<>();
   public static DeviceIdProvider statsReporter;

   public static String getMarketActivity(long maxAgeMs) {
      AtomicReference ref = marketCache;
      TimestampedString cached = (TimestampedString)ref.get();
      // The cached entry is reused only when maxAgeMs is positive and the entry is newer than
      // that. For example, an entry cached at 1,000,000 ms, read at 1,050,000 ms with a maximum of
      // 60,000, gives 1,000,000 > 990,000, a hit. A zero or negative maxAgeMs always queries
      // again.
      if (cached != null && maxAgeMs > 0L && cached.timestamp > SystemClock.elapsedRealtime() - maxAgeMs) {
         return cached.value;
      } else {
         TimestampedString result = new TimestampedString();
         result.timestamp = SystemClock.elapsedRealtime();
         String market = null;
         Uri uri = Uri.parse("market://details?id=com.google.android.gm");
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(uri);
         // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, as
         // startActivity would.
         List<ResolveInfo> matchedActivities = AdUtils.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
         Iterator<ResolveInfo> iterator = matchedActivities.iterator();

         while(iterator.hasNext()) {
            ResolveInfo ri = iterator.next();
            String pname = ri.activityInfo != null ? ri.activityInfo.packageName : null;
            // Returns the class name of the first matching activity from this one package. With no
            // match, null is cached as well and is not re-queried until it expires.
            if ("com.android.vending".equals(pname)) {
               market = ri.activityInfo.name;
               break;
            }
         }

         result.value = market;
         // Concurrent callers may each run the query; the last set wins.
         ref.set(result);
         return result.value;
      }
   }

   public static PackageManager getPackageManager() {
      return AdUtils.getContext().getPackageManager();
   }

   public static void launchPackage(String packageName) {
      // Starts from the application context. A missing launch intent or any failure makes this a
      // silent no-op.
      Context ctx = AdUtils.appContext;
      Intent intent = null;

      try {
         intent = AdUtils.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
      } catch (Exception e) {
      }

      if (intent != null) {
         try {
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
         } catch (Exception e) {
         }
      }
   }

   public static PackageInfo findPackageInfo(String packageName) {
      try {
         return AdUtils.getContext().getPackageManager().getPackageInfo(packageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
         // A package that is not installed gives null without a ping.
         return null;
      } catch (Throwable e) {
         if (statsReporter != null) {
            PingManager reporter = PingManager.getInstance();
            NamedBuilder builder = PingManager.createPing(4);
            // String.valueOf turns a null message into the text "null", so the label is never
            // null.
            String msg = String.valueOf(e.getMessage());
            builder.d();
            MetricSample payload = (MetricSample)builder.b;
            msg.getClass();
            payload.bits |= 16;
            payload.label_ = msg;
            reporter.sendPing(builder);
         }

         return null;
      }
   }
}
