// Stand-in for androidx.emoji2.text.EmojiCompat (renamed): only what this project calls.
package androidx.emoji2.text;

public final class m_2 {
    /** Lock object read to make sure the class is initialised. */
    public static final Object i = new Object();
}
