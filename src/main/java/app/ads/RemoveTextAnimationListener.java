package app.ads;

import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.i_2;

/**
 * At animation end, the label takes the stored text and is then removed from its container.
 */
public final class RemoveTextAnimationListener implements Animation.AnimationListener {
    public final i_2 taskRunner;

    public RemoveTextAnimationListener(i_2 taskRunner) {
        this.taskRunner = taskRunner;
    }

    @Override
    public final void onAnimationEnd(Animation p0) {
        // taskRunner.b must hold a TextAnimationListener, or these casts throw ClassCastException.
        Object obj = ((TextAnimationListener) this.taskRunner.b).view.label;
        CharSequence charSequence = ((TextAnimationListener) this.taskRunner.b).tag;
        ((TextView) obj).setText(charSequence);
        Object obj2 = ((TextAnimationListener) this.taskRunner.b).view.container;
        RelativeLayout relativeLayout = (RelativeLayout) obj2;
        Object obj3 = ((TextAnimationListener) this.taskRunner.b).view.label;
        TextView textView = (TextView) obj3;
        relativeLayout.removeView(textView);
    }

    @Override
    public final void onAnimationRepeat(Animation p0) {
    }

    @Override
    public final void onAnimationStart(Animation p0) {
    }
}
