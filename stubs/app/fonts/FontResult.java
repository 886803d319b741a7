// Stand-in for androidx.core.provider.FontRequestWorker.TypefaceResult (renamed): only what this
// project calls.
package app.fonts;

public final class FontResult {
    /** 0 on success, else the failure reason. */
    public final int code;

    /** The typeface on success. */
    public final Object value;

    public FontResult(Object value, int code) {
        this.value = value;
        this.code = code;
    }
}
