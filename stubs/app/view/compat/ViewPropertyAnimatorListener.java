// Stand-in for androidx.core.view.ViewPropertyAnimatorListener (renamed), with the method names that DelegatingAnimatorListener calls.
package app.view.compat;

import android.view.View;

public interface ViewPropertyAnimatorListener {
    /**
     * These callbacks take no view here, unlike the library's onAnimationStart(View) and
     * onAnimationEnd(View).
     */
    void onStart();

    void onEnd();

    void onCancel(View view);
}
