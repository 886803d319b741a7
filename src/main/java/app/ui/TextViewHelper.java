/*
 * Wraps a TextView in a StyleHolder and forwards all-caps and enabled settings to the holder's
 * impl, cast to ButtonStyle. applyAttributes reads one boolean from the view's styled attributes,
 * with true as the default, and passes it through setEnabled.
 */
package app.ui;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import compat.StyleHolder;
import app.style.ButtonStyle;
import app.styles.StyleableAttrs;

public final class TextViewHelper {
  public final TextView textView;
  public final StyleHolder helper;

  public TextViewHelper(TextView view) {
    this.textView = view;
    this.helper = new StyleHolder(view);
  }

  /** Reads whether emoji compat is enabled from attrs. */
  public final void applyAttributes(AttributeSet attrs, int defStyleAttr) {
    TypedArray a = textView.getContext()
        .obtainStyledAttributes(attrs, StyleableAttrs.textViewAttrs, defStyleAttr, 0);
    boolean enabled;
    try {
      enabled = a.hasValue(14) ? a.getBoolean(14, true) : true;
    } finally {
      // Recycling in finally releases the TypedArray even when reading throws, and it happens
      // before setEnabled runs.
      a.recycle();
    }
    setEnabled(enabled);
  }

  public final void setAllCaps(boolean allCaps) {
    ((ButtonStyle) helper.impl).setAllCaps(allCaps);
  }

  public final void setEnabled(boolean enabled) {
    ((ButtonStyle) helper.impl).setEnabled(enabled);
  }
}
