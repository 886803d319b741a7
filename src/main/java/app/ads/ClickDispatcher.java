package app.ads;

import android.view.View;

/**
 * A listener which dispatches a click to one of two actions of an {@link InterstitialView},
 * selected by the mode.
 */
public final class ClickDispatcher implements View.OnClickListener {

  public final int mode;
  public final InterstitialView view;

  public ClickDispatcher(InterstitialView view, int mode) {
    this.mode = mode;
    this.view = view;
  }

  @Override
  public void onClick(View view) {
    // Mode 0 runs the static primary action; any other mode runs the secondary one. The clicked
    // view is ignored.
    if (this.mode == 0) {
      InterstitialView.onPrimaryClick(this.view);
      return;
    }
    this.view.onSecondaryClick();
  }
}
