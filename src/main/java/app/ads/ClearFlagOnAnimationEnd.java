package app.ads;

import android.view.animation.Animation;

/**
 * Resets SliderManager.animate when the animation finishes. Start and repeat leave the flag
 * untouched.
 */
public final class ClearFlagOnAnimationEnd implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        SliderManager.animate = false;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
}
