/*
 * On each global layout, makes layer 1 of the owner's layer drawable opaque. It then sets that
 * layer's insets so it becomes a square centered on the target text view, with positions measured
 * inside the owner's dialog view.
 */
package app.ads;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.prefs.ConfigHolder;

/**
 * Places the second layer of the owner's layered drawable around the center of the target view.
 */
public final class InsetUpdater implements ViewTreeObserver.OnGlobalLayoutListener {
  public final InterstitialView owner;
  public final TextView target;

  public InsetUpdater(InterstitialView owner, TextView target) {
    this.owner = owner;
    this.target = target;
  }

  @Override
  public void onGlobalLayout() {
    Rect visibleRect = new Rect();
    Point offset = new Point();
    // Nothing changes while the target has no visible area on screen.
    if (target.getGlobalVisibleRect(visibleRect, offset)) {
      int centerX = visibleRect.centerX();
      int centerY = visibleRect.centerY();
      owner.layers.getDrawable(1).setAlpha(255);
      Rect dialogRect = new Rect();
      Point dialogOffset = new Point();
      if (owner.dialogView.getGlobalVisibleRect(dialogRect, dialogOffset)) {
        // Subtracting the dialog's global offset turns the target's center into dialog-local
        // coordinates.
        int x = centerX - dialogOffset.x;
        int y = centerY - dialogOffset.y;
        // Half of the square's side. Example: a 1000x800 dialog at the origin, a target centered
        // at (500,400) and a half side of 150 gives insets of left 350, top 250, right 350 and
        // bottom 250.
        int leftRight = ConfigHolder.dpToPx(300.0F) / 2;
        int bottom = dialogRect.height() - (y + leftRight);
        int right = dialogRect.width() - (x + leftRight);
        owner.layers.setLayerInset(1, x - leftRight, y - leftRight, right, bottom);
      }
    }
  }
}
