/*
 * Maps each frame style to its width in dp, from none up to 16.
 */
package app.border;

/**
 * Width of the frame drawn around an SDK screen, set by the manifest meta-data
 * "appbrain.border_size" (matched case-insensitively, e.g. "small").
 */
public enum BorderStyle {
    NONE(0),
    SMALL(4),
    MEDIUM(8),
    LARGE(16);

    /**
     * In dp; NONE's 0 gives no frame width.
     */
    public final int widthDp;

    BorderStyle(int widthDp) {
        this.widthDp = widthDp;
    }
}
