/*
 * Runs one queued Runnable on the task executor. Then it clears the queue's client and drains the
 * queue, which starts the next pending task, so tasks run one after another.
 */
package app.prefs;

public final class RunnableTask extends SerialTask {

    public final Runnable task;

    public final TaskQueue queue;

    @Override
    public final Object compute() {
        task.run();
        return null;
    }

    @Override
    public final void onResult(Object result) {
        TaskQueue queue = this.queue;
        queue.client = null;
        queue.drain();
    }

    public RunnableTask(TaskQueue queue, Runnable runnable) {
        this.queue = queue;
        task = runnable;
    }
}
