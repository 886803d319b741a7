/*
 * Finishes a text animation. When the animation ends, it writes the stored tag text into the
 * holder's label and then removes that label from its RelativeLayout container. The payload is
 * read again through the shared TaskRunner for each step, so its state at end time is what counts.
 */
package app.ads;

import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.TaskRunner;

public final class RemoveTextAnimationListener implements Animation.AnimationListener {
    public final TaskRunner taskRunner;

    public RemoveTextAnimationListener(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // taskRunner.payload must hold a TextAnimationListener, or these casts throw ClassCastException.
        Object obj = ((TextAnimationListener) this.taskRunner.payload).holder.label;
        CharSequence charSequence = ((TextAnimationListener) this.taskRunner.payload).tag;
        ((TextView) obj).setText(charSequence);
        Object obj2 = ((TextAnimationListener) this.taskRunner.payload).holder.container;
        RelativeLayout relativeLayout = (RelativeLayout) obj2;
        Object obj3 = ((TextAnimationListener) this.taskRunner.payload).holder.label;
        TextView textView = (TextView) obj3;
        // The text is set before the label is detached; both steps act on the same TextView
        // instance taken from the holder.
        relativeLayout.removeView(textView);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
