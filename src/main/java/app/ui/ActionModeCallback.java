package app.ui;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import view.AnimationListener;

/** Sets up a listener to be called when the animation ends. */
public final class ActionModeCallback implements AnimationListener {
  public boolean canceled;
  public final ActionBarContextView contextView;
  public int position;

  public ActionModeCallback(ActionBarContextView wrapper) {
    this.contextView = wrapper;
    this.canceled = false;
  }

  @Override
  public final void onAnimationEnd() {
    // A cancelled animation ends without applying its final visibility; a start clears the flag.
    if (this.canceled) {
      return;
    }
    ActionBarContextView view = this.contextView;
    view.f = null;
    ActionBarContextView.b(view, this.position);
  }

  @Override
  public final void onAnimationStart(View view) {
    this.canceled = false;
  }

  @Override
  public final void onAnimationCancel() {
    ActionBarContextView.a(this.contextView);
    this.canceled = true;
  }
}
