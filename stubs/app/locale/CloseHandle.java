// Stand-in for androidx.core.os.CancellationSignal.OnCancelListener (renamed): only what this
// project calls.
package app.locale;

public interface CloseHandle {
    void onClose();
}
