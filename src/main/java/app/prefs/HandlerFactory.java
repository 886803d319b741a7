/*
 * Creates async Handlers, whose messages are not held back by synchronization barriers on the
 * looper.
 */
package app.prefs;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory extends NotificationSupport {
   @Override
   public final Handler createHandler(Looper looper) {
      return Handler.createAsync(looper);
   }
}
