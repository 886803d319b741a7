// Stand-in for androidx.core.provider.CallbackWrapper's success runnable (renamed): only what this
// project calls. Nothing waits for fonts in this project, so it only carries its values.
package app.fonts;

public final class SuccessCallback implements Runnable {
    public final Object owner;
    public final Object callback;
    public final Object typeface;
    public final int kind;

    public SuccessCallback(Object owner, Object callback, Object typeface, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
