// Stand-in for androidx.emoji2.viewsintegration.EmojiEditTextHelper (renamed): only what this
// project calls. Its helper is the project's no-op ViewHelper (key listener and input connection
// passed through).
package emoji;

import android.widget.EditText;

import java.util.Objects;

import app.ads.ViewHelper;

public final class EmojiInputHelper {
    public final Object impl;

    public EmojiInputHelper(EditText editText) {
        Objects.requireNonNull(editText);
        this.impl = new ViewHelper();
    }
}
