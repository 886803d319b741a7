/*
 * Delivers a background result on the main thread. run sets the SerialTask's status to 3 before
 * calling onResult, so code inside onResult already sees the task as finished.
 */
package app.ui;

import app.prefs.SerialTask;

/**
 * Main-thread message of a background task. Kind 20 delivers a SerialTask's result: the task is
 * marked finished (status 3) and gets onResult.
 */
public final class ResultMessage implements Runnable {
    public final Object target;
    public final int kind;
    public final Object result;

    public ResultMessage(Object target, int kind, Object result) {
        this.target = target;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void run() {
        SerialTask task = (SerialTask) target;
        task.status = 3;
        task.onResult(result);
    }
}
