// Stand-in for the androidx.core.view.ViewPropertyAnimatorCompat listener target (renamed): only
// what this project calls.
package app.view.compat;

import android.view.View;

public interface WebViewCallback {
    void onStart();

    void onEnd();

    void onCancel(View view);
}
