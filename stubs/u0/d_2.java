// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (renamed): only what
// this project calls.
package u0;

public interface d_2 {
    void n();

    void r(int code, Object data);
}
