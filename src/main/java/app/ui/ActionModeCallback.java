package app.ui;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import view.AnimationListener;

/** Sets up a listener to be called when the animation ends. */
public final class ActionModeCallback implements AnimationListener {
  public boolean animating;
  public final ActionBarContextView contextView;
  public int position;

  public ActionModeCallback(ActionBarContextView wrapper) {
    this.contextView = wrapper;
    this.animating = false;
  }

  @Override
  public final void onAnimationEnd() {
    // Ending does its work only if no start has been seen since the last cancel, because start
    // sets animating and only cancel clears it.
    if (this.animating) {
      return;
    }
    ActionBarContextView view = this.contextView;
    view.f = null;
    ActionBarContextView.b(view, this.position);
  }

  @Override
  public final void onAnimationStart(View view) {
    this.animating = true;
  }

  @Override
  public final void onAnimationCancel() {
    ActionBarContextView.a(this.contextView);
    this.animating = false;
  }
}
