/*
 * Main-thread step that hands a task to a TaskQueue. It appends the task to the pending queue.
 * When the queue's ready flag is set, it passes the queue's callback to
 * PrefsManager.runWhenIntReady; otherwise it drains the queue directly.
 */
package app.prefs;

import java.util.Map;
import java.util.Queue;

public final class QueueRunnable implements Runnable {
    public final TaskQueue owner;
    public final Runnable task; 
    public final int kind;

    public QueueRunnable(TaskQueue owner, Runnable task, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Runnable runnable = task;
        TaskQueue queue = owner;
        // Kind 0 only enqueues; any other kind first drops the task from the map.
        switch (kind) {
        case 0:
            ((Queue) queue.pending).add(runnable);
            // ready is true only for a TaskQueue built with the no-argument constructor.
            if (queue.ready) {
                PrefsManager.instance.runWhenIntReady((Runnable) queue.callback);
            } else {
                queue.drain();
            }
            return;
        default:
            ((Map) queue.map).remove(runnable);
            ((Queue) queue.pending).add(runnable);
            if (queue.ready) {
                PrefsManager.instance.runWhenIntReady((Runnable) queue.callback);
            } else {
                queue.drain();
            }
            return;
        }
    }
}
