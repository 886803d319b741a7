// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (renamed): only what this project calls.
package androidx.lifecycle;

import app.extras.ModelExtras;

public interface q0_2 {
    o0_2 a(Class cls);

    o0_2 d(Class cls, ModelExtras extras);
}
