package app.ads;

import android.view.animation.Animation;

/**
 * Resets SliderManager.animate when the animation finishes. Start and repeat leave the flag
 * untouched.
 */
public final class ClearFlagOnAnimationEnd implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation p0) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation p0) {
        SliderManager.animate = false;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation p0) {
    }
}
