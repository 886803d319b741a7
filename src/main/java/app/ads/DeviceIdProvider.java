package app.ads;

import android.provider.Settings;

import app.prefs.Supplier;
import app.util.AdUtils;

/**
 * Provides a hex string derived from the Settings.Secure.ANDROID_ID value of this device.
 */
public final class DeviceIdProvider implements Supplier {
  @Override
  public Object get() {
    String androidId = Settings.Secure.getString(AdUtils.getContext().getContentResolver(),
        Settings.Secure.ANDROID_ID);
    // Every device without an ANDROID_ID shares this fallback, so all get the same result.
    if (androidId == null) {
      androidId = "testtest";
    }
    // Hex without sign or leading zeros: 255 gives "ff", a negative value gives 16 digits.
    return Long.toHexString(AdUtils.hash(androidId));
  }
}
