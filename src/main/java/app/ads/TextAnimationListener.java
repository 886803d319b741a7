/*
 * When an animation ends, sets the held label to the stored text and posts a TaskRunner, built
 * with this listener and code 8, on the label after ten seconds; start and repeat events are
 * ignored.
 */
package app.ads;

import android.view.animation.Animation;
import android.widget.TextView;

import androidx.activity.TaskRunner;
import app.common.TextHolder;

public final class TextAnimationListener implements Animation.AnimationListener {

    public final TextHolder holder;
    public final String text;
    public final String tag;

    public TextAnimationListener(TextHolder view, String text, String tag) {
        this.holder = view;
        this.text = text;
        this.tag = tag;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        TextHolder holder = this.holder;
        ((TextView)holder.label).setText(this.text);
        ((TextView)holder.label).postDelayed(new TaskRunner(this, 8), 10000L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
