package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Factory for creating a {@link RelativeLayout} for an {@link AdItem}.
 */
public interface LayoutFactory {
  /**
   * Builds a layout showing the given item in the given context.
   */
  RelativeLayout createLayout(Context context, AdItem adSpec);
}
