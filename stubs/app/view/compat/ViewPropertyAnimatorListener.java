// Stand-in for androidx.core.view.ViewPropertyAnimatorListener (renamed): only what this project calls.
package app.view.compat;

import android.view.View;

public interface ViewPropertyAnimatorListener {
    void onStart();

    void onEnd();

    void onCancel(View view);
}
