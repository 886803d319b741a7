// Stand-in for com.google.android.material.textfield.TextInputLayout (obfuscated members): only
// what this project calls.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    /** End compound layout. */
    public final EndLayout c;

    public TextInputLayout(Context context) {
        super(context);
        // The end icon is a plain View here, not the real layout's CheckableImageButton.
        c = new EndLayout(new View(context));
    }

    /** Stand-in for the end compound layout: only its end icon view. */
    public static final class EndLayout {
        public final View g;

        public EndLayout(View endIconView) {
            this.g = endIconView;
        }
    }
}
