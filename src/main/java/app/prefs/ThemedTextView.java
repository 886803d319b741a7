/*
 * Adds no behaviour; with no (Context, AttributeSet) constructor it is built in code, not inflated
 * from XML.
 */
package app.prefs;

import android.content.Context;
import android.widget.TextView;

/**
 * The TextView the SDK's layouts use for their labels; it takes the theme of the context it is
 * built with.
 */
public class ThemedTextView extends TextView {
    public ThemedTextView(Context context) {
        super(context);
    }
}
