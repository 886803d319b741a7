/*
 * Fetches the Google Play services advertising ID and its limit-ad-tracking flag for a context,
 * and returns both in an ActivityMatcher.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public abstract class AdvertisingIdHelper {
  public static ActivityMatcher getAdvertisingId(Context context) throws IOException {
    try {
      AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
      return new ActivityMatcher(info.getId(), info.isLimitAdTrackingEnabled());
    } catch (GooglePlayServicesNotAvailableException e) {
      // Missing Play services becomes a checked IOException that callers handle like other I/O
      // failures, while a repairable Play services error becomes an unchecked
      // IllegalStateException.
      throw new IOException();
    } catch (GooglePlayServicesRepairableException e) {
      throw new IllegalStateException();
    }
  }
}
