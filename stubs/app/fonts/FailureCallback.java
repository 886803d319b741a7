// Stand-in for androidx.core.provider.CallbackWrapper's failure runnable (renamed): only what this
// project calls. Nothing waits for fonts in this project, so it only carries its values.
package app.fonts;

public final class FailureCallback implements Runnable {
    public final Object owner;
    public final Object callback;
    public final int reason;
    public final int kind;

    public FailureCallback(Object owner, Object callback, int reason, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
