// Stand-in for androidx.core.view.ViewPropertyAnimatorListener (renamed): only what this project
// calls.
package view;

import android.view.View;

public interface AnimationListener {
    void onAnimationStart(View view);

    void onAnimationEnd();

    void onAnimationCancel();
}
