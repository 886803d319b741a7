/*
 * A BaseScreenFlag carrying an int kind. The constructor chosen sets the superclass flag to true
 * or false.
 */
package app.ads;

public final class TypedRequest extends BaseScreenFlag {
    public int kind;

    public TypedRequest(int kind) {
        super(false);
        this.kind = kind;
    }

    // Kinds other than 1 and 2 fall back to 0.
    public TypedRequest(int kind, int extra) {
        this(kind == 1 ? 1 : kind == 2 ? 2 : 0);
    }

    /**
     * marker is never read. Choosing this overload only makes the superclass flag true.
     */
    public TypedRequest(int kind, Object marker) {
        super(true);
        this.kind = kind;
    }
}
