/*
 * Names each new thread with a counter starting at 1, as in "_AsyncTask #1" and "_AsyncTask #2";
 * the atomic counter keeps the numbers unique across threads.
 */
package app.prefs;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
   public final AtomicInteger threadCount = new AtomicInteger(1);

   @Override
   public final Thread newThread(Runnable r) {
      return new Thread(r, "_AsyncTask #" + this.threadCount.getAndIncrement());
   }
}
