// Stand-in for the SavedStateProvider that AppCompatActivity registers under "androidx:appcompat" (delegate
// state): only what this project calls. The stand-in delegate keeps no state.
package compat;

import android.os.Bundle;

public final class DelegateStateProvider {
    public final CompatActivity activity;

    public DelegateStateProvider(CompatActivity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        return new Bundle();
    }
}
