/*
 * Runs a queued action on the next frame the owner's window draws, then detaches itself from the
 * decor view's draw listeners. execute stores the action and forces a frame, onDraw runs and
 * clears it, and run does the listener removal that onDraw schedules with post.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class DrawExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final m_2 owner;

    public final long deadlineMillis;

    public boolean invalidateMode;

    public Runnable pendingAction;

    public DrawExecutor(androidx.fragment.app.u_2 activity) {
        this.owner = activity;
        // The deadline is fixed 10 000 ms after construction on the uptime clock. onDraw checks it
        // only when no action is pending.
        this.deadlineMillis = SystemClock.uptimeMillis() + 10000;
        this.invalidateMode = false;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable action) {
        // If execute is called again before the next draw, the new action replaces the earlier
        // one, which then never runs.
        this.pendingAction = action;
        View decor = this.owner.getWindow().getDecorView();
        // invalidate is only allowed on the main thread, so other threads use postInvalidate.
        if (this.invalidateMode) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decor.invalidate();
                return;
            } else {
                decor.postInvalidate();
                return;
            }
        }
        decor.postOnAnimation(new d_2(this, 1));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.pendingAction;
        if (runnable != null) {
            runnable.run();
            this.pendingAction = null;
            boolean fullyDrawnReported = false;
            p_2 reporter = this.owner.i_3;
            // The flag is read while synchronized on reporter.b.
            synchronized (reporter.b) {
                fullyDrawnReported = reporter.c;
            }
            if (fullyDrawnReported) {
                this.invalidateMode = false;
                // ViewTreeObserver rejects removing an OnDrawListener from inside its own onDraw
                // callback, so the removal is posted to run.
                this.owner.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // Stop listening once the deadline has passed without a pending action
        if (SystemClock.uptimeMillis() > this.deadlineMillis) {
            this.invalidateMode = false;
            this.owner.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        View decor = this.owner.getWindow().getDecorView();
        decor.getViewTreeObserver().removeOnDrawListener(this);
    }
}
