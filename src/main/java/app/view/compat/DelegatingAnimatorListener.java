/*
 * Animator listener whose callbacks branch on kind. Kind 0 forwards start, end and cancel to a
 * ViewPropertyAnimatorListener together with the view. Any other kind acts only on end: it sets
 * the holder state's progress to 1 and ends the view's transition. Its cancel and start fall back
 * to the adapter's empty defaults.
 */
package app.view.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * One listener class whose behaviour is chosen by kind. Kind 0 forwards to a ViewPropertyAnimatorListener
 * owner; other kinds treat owner as an AnimatedHolder.
 */
public final class DelegatingAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object owner;
    public final Object view;

    public DelegatingAnimatorListener(Object target, Object owner, Object view, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.view = view;
    }



    @Override
    public final void onAnimationCancel(Animator animation) {
        switch(kind){
            case 0:
                ((ViewPropertyAnimatorListener) owner).onCancel((View) view);
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch(kind){
            case 0:
                ((ViewPropertyAnimatorListener) owner).onEnd();
                break;
            default:
                ((AnimatedHolder) owner).state.setProgress(1.0f);
                ViewUtils.endTransition((View) view);
                break;
        }

    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                ((ViewPropertyAnimatorListener) owner).onStart();
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }

    }

}
