/*
 * Supplies the WebView default user agent, falling back to the superclass value on any Throwable,
 * and reports the processor count the runtime sees.
 */
package app.prefs;

import android.content.Context;
import android.webkit.WebSettings;

public abstract class DeviceInfoBase extends ContextInfoBase {
   @Override
   public final String getUserAgent(Context ctx) {
      try {
         return WebSettings.getDefaultUserAgent(ctx);
      } catch (Throwable t) {
         return super.getUserAgent(ctx);
      }
   }

   @Override
   public final int getCpuCount() {
      return Runtime.getRuntime().availableProcessors();
   }
}
