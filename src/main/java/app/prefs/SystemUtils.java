/*
 * Static I/O helpers: closeQuietly lets finally blocks release streams without a close failure
 * replacing the result or the exception already under way.
 */
package app.prefs;

import java.io.Closeable;
import java.io.IOException;

/**
 * Small I/O helpers.
 */
public final class SystemUtils {
   private SystemUtils() {
   }

   /**
    * Closes the stream, if any, ignoring a failure to close.
    */
   public static void closeQuietly(Closeable closeable) {
      // Null is accepted, so callers can pass a stream that was never opened.
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
            // Nothing more to do with a stream that cannot be closed.
         }
      }
   }
}
