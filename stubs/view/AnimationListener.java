// Stand-in for androidx.core.view.ViewPropertyAnimatorListener (renamed), with the method names that ActionModeCallback
// implements.
package view;

import android.view.View;

public interface AnimationListener {
    void onAnimationStart(View view);

    /**
     * The library's onAnimationEnd and onAnimationCancel also take the View; here they take none.
     */
    void onAnimationEnd();

    void onAnimationCancel();
}
