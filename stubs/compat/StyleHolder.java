// Stand-in for androidx.emoji2.viewsintegration.EmojiTextViewHelper (renamed): only what this
// project calls. Its helper is the project's no-op ButtonStyle (emoji support skipped).
package compat;

import android.widget.TextView;

import java.util.Objects;

import app.style.ButtonStyle;

public final class StyleHolder {
    public final Object impl;

    public StyleHolder(TextView textView) {
        Objects.requireNonNull(textView);
        this.impl = new ButtonStyle(0);
    }
}
