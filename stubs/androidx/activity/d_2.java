// Stand-in for an optimizer-merged Runnable of androidx.activity and Material (renamed): only what
// this project calls.
package androidx.activity;

public final class d_2 implements Runnable {
    public final int a;
    public final Object b;

    public d_2(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void run() {
        switch (a) {
            case 1: {
                // Runs the executor's pending action once on the next animation frame.
                DrawExecutor executor = (DrawExecutor) b;
                Runnable action = executor.pendingAction;
                if (action != null) {
                    action.run();
                    executor.pendingAction = null;
                }
                return;
            }
            case 24:
                // Side sheet settle step: no sheet settles here.
                return;
            default:
                return;
        }
    }
}
