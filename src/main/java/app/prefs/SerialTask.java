/*
 * Base for one-shot background tasks. start records the parameters and submits the task's future
 * to a shared fixed thread pool. Subclasses supply compute for the work and onResult to receive
 * its value. status moves from 1, pending, to 2 once the task is started.
 */
package app.prefs;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import enums.CaseEnum;

public abstract class SerialTask {

    public static volatile ExecutorService executor;
    
    public final TaskCallable taskParams = new TaskCallable(this);
    
    public final TaskFuture worker = new TaskFuture(this, taskParams);

    public final AtomicBoolean running = new AtomicBoolean();
    public final AtomicBoolean started = new AtomicBoolean();
    
    public volatile int status = 1;

    static {
        NamedThreadFactory threadFactory = new NamedThreadFactory();
        // Pool size is twice the cpu count, clamped to 4 through 16: 1 cpu gives 4, 4 cpus give 8,
        // 10 cpus give 16.
        ExecutorService service = Executors.newFixedThreadPool(
            Math.min(16, Math.max(4, 2 * ConfigHolder.getInstance().getCpuCount())), threadFactory);
        executor = service;
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public abstract Object compute();

    public abstract void onResult(Object result);

    public final void start(Object... params) {
        Executor exec = SerialTask.executor;
        // Only a pending task (status 1) may be started.
        if (status != 1) {
            switch (OrdinalHolder.ordinals[CaseEnum.ordinal(status)]) {
            case 1: 
                throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
            case 2: 
                throw new IllegalStateException("Cannot execute task:" + " the task has already been executed "
                        + "(a task can be executed only once)");
            default:
                break;
            }
        }
        status = 2;
        taskParams.results = params;
        exec.execute(worker);
    }
}
