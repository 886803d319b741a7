// Stand-in for androidx.core.os.CancellationSignal.OnCancelListener (renamed): only what this
// project calls.
package os;

public interface CancelListener {
    void onCancel();
}
