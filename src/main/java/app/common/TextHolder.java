/*
 * An immutable pair of a label and its container; nothing here checks that the label really sits
 * inside that container.
 */
package app.common;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A text label and the layout it sits in, so that an animation can change the text and later
 * remove the label from its container.
 */
public final class TextHolder {
    public final TextView label;
    public final RelativeLayout container;

    public TextHolder(TextView label, RelativeLayout container) {
        this.label = label;
        this.container = container;
    }
}
