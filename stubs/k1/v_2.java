// Stand-in for com.google.protobuf.GeneratedMessageLite.Builder (protobuf-lite 3.0.x, renamed).
package k1;

public class v_2 {
    private final c0_2 defaultInstance;
    /** instance */
    public c0_2 b;
    private boolean isBuilt;

    public v_2(c0_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.b = (c0_2) defaultInstance.c(c0_2.NEW_MUTABLE_INSTANCE, null, null);
        this.isBuilt = false;
    }

    /** copyOnWrite */
    public final void d() {
        if (isBuilt) {
            c0_2 newInstance = (c0_2) b.c(c0_2.NEW_MUTABLE_INSTANCE, null, null);
            newInstance.visit(a0_2.a, b);
            b = newInstance;
            isBuilt = false;
        }
    }

    /** mergeFrom(message) */
    public final v_2 c(c0_2 message) {
        d();
        b.visit(a0_2.a, message);
        return this;
    }

    /** buildPartial */
    public final c0_2 e() {
        if (isBuilt) {
            return b;
        }
        b.o();
        isBuilt = true;
        return b;
    }

    /** mergeFrom, under its readable name (app.runtime callers) */
    public final v_2 mergeFrom(c0_2 message) {
        return c(message);
    }

    /** buildPartial, under its readable name (app.runtime callers) */
    public final c0_2 buildPartial() {
        return e();
    }

    /** build */
    public final c0_2 f() {
        c0_2 result = e();
        if (result.c(c0_2.IS_INITIALIZED, Boolean.TRUE, null) == null) {
            // The real build throws UninitializedMessageException here; this stub throws
            // IllegalStateException instead.
            throw new IllegalStateException(new androidx.fragment.app.p_2().getMessage());
        }
        return result;
    }

    /** getDefaultInstanceForType */
    public final c0_2 getDefaultInstanceForType() {
        return defaultInstance;
    }
}
