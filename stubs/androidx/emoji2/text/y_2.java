// Stand-in for androidx.emoji2.text.EmojiSpan (renamed): only what this project calls. No emoji
// is ever set in this project, so text holds no such spans.
package androidx.emoji2.text;

public abstract class y_2 {
}
