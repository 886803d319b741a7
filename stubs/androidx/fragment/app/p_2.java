// Stand-in for com.google.protobuf.UninitializedMessageException (renamed into this package by the optimizer).
package androidx.fragment.app;

public class p_2 extends RuntimeException {
    public p_2() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
