/*
 * Runs a SerialTask's compute at background priority and posts the output to the main thread as a
 * ResultMessage with code 20.
 */
package app.prefs;

import java.util.concurrent.Callable;

import app.ui.ResultMessage;

public final class TaskCallable implements Callable {
   public Object[] results;
   public final SerialTask owner;

   public TaskCallable(SerialTask task) {
      this.owner = task;
   }

   @Override
   public final Object call() {
      SerialTask t = this.owner;
      // Set before computing, so that TaskFuture.done knows this call will post the result itself.
      t.started.set(true);
      android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
      Object output = t.compute();
      AndroidUtils.mainHandler.post(new ResultMessage(t, 20, output));
      return output;
   }
}
