/*
 * Posted runnable that hands its stored ConnectionResult to a TaskQueue's reportSignInFailure.
 * Target and result are cast only when it runs, so they must hold those types by then or run
 * throws ClassCastException.
 */
package app.ui;

import app.prefs.TaskQueue;
import com.google.android.gms.common.ConnectionResult;

/**
 * Handler message of a connection callback. Kind 24: a TaskQueue in its connection role reports a
 * failed connection as a sign-in failure.
 */
public final class ResultHandler implements Runnable {
    public final Object target;
    public final int kind;
    public final Object result;

    public ResultHandler(Object target, int kind, Object result) {
        this.target = target;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void run() {
        ((TaskQueue) target).reportSignInFailure((ConnectionResult) result);
    }
}
