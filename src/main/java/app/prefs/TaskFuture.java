/*
 * Completion hook for a SerialTask's TaskCallable. It makes sure the main thread still gets a
 * ResultMessage when the call never started, such as after a cancel before it ran.
 */
package app.prefs;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import app.ui.ResultMessage;

public final class TaskFuture extends FutureTask {
   public final SerialTask owner;

   public TaskFuture(SerialTask task, TaskCallable callable) {
      super(callable);
      this.owner = task;
   }

   @Override
   public final void done() {
      SerialTask t = this.owner;

      try {
         Object result = this.get();
         // When the call ran, it has already posted its own output, so only a never-started task
         // is posted here.
         if (!t.started.get()) {
            AndroidUtils.mainHandler.post(new ResultMessage(t, 20, result));
         }
      } catch (InterruptedException e) {
      } catch (ExecutionException e) {
         // An exception from compute is rethrown here, on the thread that completed the future.
         throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
      } catch (CancellationException e) {
         if (!t.started.get()) {
            AndroidUtils.mainHandler.post(new ResultMessage(t, 20, null));
         }
      }
   }
}
