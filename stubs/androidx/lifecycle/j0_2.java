// Stand-in for androidx.lifecycle.ReportFragment (renamed): only what this project calls. A
// headless framework fragment that does nothing.
package androidx.lifecycle;

import android.app.Fragment;

public class j0_2 extends Fragment {
    public final int kind;

    public j0_2() {
        this(0);
    }

    public j0_2(int kind) {
        this.kind = kind;
    }
}
