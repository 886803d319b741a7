// Stand-in for the OnContextAvailableListener that AppCompatActivity adds to install its delegate: only what
// this project calls. The stand-in has no delegate to install.
package compat;

import android.content.Context;

public final class DelegateContextListener {
    public final CompatActivity activity;

    public DelegateContextListener(CompatActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable(Context context) {
    }
}
