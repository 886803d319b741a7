// Stand-in for com.google.protobuf.GeneratedMessageLite with AbstractMessageLite merged in (protobuf-lite
// 3.0.x, renamed; dynamicMethod takes MethodToInvoke as ordinal + 1: 1 IS_INITIALIZED, 2 VISIT,
// 3 MERGE_FROM_STREAM, 4 MAKE_IMMUTABLE, 5 NEW_MUTABLE_INSTANCE, 6 NEW_BUILDER, 7 GET_DEFAULT_INSTANCE,
// 8 GET_PARSER). The wire format is done by protobuf-javalite's coded streams (see n_2, r_2).
package k1;

import com.google.protobuf.WireFormat;
import java.io.IOException;

public abstract class c0_2 implements j0_2 {
    static final int IS_INITIALIZED = 1;
    static final int VISIT = 2;
    static final int MERGE_FROM_STREAM = 3;
    static final int MAKE_IMMUTABLE = 4;
    static final int NEW_MUTABLE_INSTANCE = 5;
    static final int NEW_BUILDER = 6;
    static final int GET_PARSER = 8;

    /** unknownFields */
    public UnknownFields b = UnknownFields.DEFAULT;
    /** memoizedSerializedSize */
    public int c = -1;
    private int memoizedHashCode;

    /** dynamicMethod(method, arg0, arg1) */
    public abstract Object c(int method, Object arg0, Object arg1);

    @Override
    public abstract void a(r_2 output) throws IOException;

    @Override
    public abstract int d();

    /** visit: the fields through the message's own code, then the unknown fields for a merge. */
    final void visit(b0_2 visitor, c0_2 other) {
        c(VISIT, visitor, other);
        if (visitor == a0_2.a && other.b != UnknownFields.DEFAULT) {
            b = UnknownFields.merge(b, other.b);
        }
    }

    /** makeImmutable */
    public final void o() {
        c(MAKE_IMMUTABLE, null, null);
        b.makeImmutable();
    }

    /** getParserForType */
    public final w_2 n() {
        return (w_2) c(GET_PARSER, null, null);
    }

    /** toBuilder */
    public final v_2 p() {
        v_2 builder = (v_2) c(NEW_BUILDER, null, null);
        builder.c(this);
        return builder;
    }

    /** toBuilder, under its readable name (app.runtime callers) */
    public final v_2 toBuilder() {
        return p();
    }

    /** getParserForType, under its readable name (app.runtime callers) */
    public final w_2 getParserForType() {
        return n();
    }

    /** newBuilderForType */
    public final v_2 newBuilderForType() {
        return (v_2) c(NEW_BUILDER, null, null);
    }

    /** isInitialized */
    public final boolean isInitialized() {
        return c(IS_INITIALIZED, Boolean.TRUE, null) != null;
    }

    /** parseUnknownField */
    public boolean l(int tag, n_2 input) throws IOException {
        if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_END_GROUP) {
            return false;
        }
        ensureUnknownFieldsInitialized();
        return b.mergeFieldFrom(tag, input);
    }

    /** mergeVarintField */
    public void j(int fieldNumber, int value) {
        ensureUnknownFieldsInitialized();
        b.mergeVarintField(fieldNumber, value);
    }

    private void ensureUnknownFieldsInitialized() {
        if (b == UnknownFields.DEFAULT) {
            b = new UnknownFields(true);
        }
    }

    /** toByteArray */
    public final byte[] toByteArray() {
        try {
            byte[] result = new byte[d()];
            q_2 output = new q_2(result);
            // Unlike protobuf's toByteArray, no checkNoSpaceLeft follows the write, so a size from
            // d() that is too large leaves trailing zero bytes instead of throwing.
            a(output);
            return result;
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        try {
            c(VISIT, EqualsVisitor.INSTANCE, other);
        } catch (EqualsVisitor.NotEqualsException e) {
            return false;
        }
        return b.equals(((c0_2) other).b);
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode == 0) {
            HashCodeVisitor visitor = new HashCodeVisitor();
            c(VISIT, visitor, this);
            memoizedHashCode = 53 * visitor.hashCode + b.hashCode();
        }
        return memoizedHashCode;
    }

    /** mutableCopy(ProtobufList) */
    public static g0_2 i(g0_2 list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** mutableCopy(IntList) */
    public static f0_2 h(f0_2 list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** parsePartialFrom(defaultInstance, input, extensionRegistry) */
    public static c0_2 f(c0_2 defaultInstance, n_2 input, t_2 extensionRegistry) throws i0_2 {
        c0_2 result = (c0_2) defaultInstance.c(NEW_MUTABLE_INSTANCE, null, null);
        try {
            result.c(MERGE_FROM_STREAM, input, extensionRegistry);
            result.o();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof i0_2) {
                throw (i0_2) e.getCause();
            }
            throw e;
        }
        return result;
    }

    /** parseFrom(defaultInstance, bytes) */
    public static c0_2 g(c0_2 defaultInstance, byte[] data) throws i0_2 {
        n_2 input = new n_2(data);
        c0_2 result = f(defaultInstance, input, t_2.a());
        input.b(0);
        if (!result.isInitialized()) {
            throw new i0_2(new androidx.fragment.app.p_2().getMessage());
        }
        return result;
    }

    /** GeneratedMessageLite.EqualsVisitor: throws at the first field that differs. */
    static final class EqualsVisitor implements b0_2 {
        static final EqualsVisitor INSTANCE = new EqualsVisitor();

        static final class NotEqualsException extends RuntimeException {
        }

        private static final NotEqualsException NOT_EQUALS = new NotEqualsException();

        private static <T> T check(boolean equal, T value) {
            if (!equal) {
                throw NOT_EQUALS;
            }
            return value;
        }

        @Override
        public boolean c(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            return check(minePresent == otherPresent && mine == other, mine);
        }

        @Override
        public int l(int mine, int other, boolean minePresent, boolean otherPresent) {
            return check(minePresent == otherPresent && mine == other, mine);
        }

        @Override
        public double g(boolean minePresent, double mine, boolean otherPresent, double other) {
            return check(minePresent == otherPresent && mine == other, mine);
        }

        @Override
        public long a(boolean minePresent, long mine, long other, boolean otherPresent) {
            return check(minePresent == otherPresent && mine == other, mine);
        }

        @Override
        public String a(String mine, String other, boolean minePresent, boolean otherPresent) {
            return check(minePresent == otherPresent && java.util.Objects.equals(mine, other), mine);
        }

        @Override
        public Object b(boolean minePresent, Object mine, Object other) {
            return check(minePresent && java.util.Objects.equals(mine, other), mine);
        }

        @Override
        public void a(boolean minePresent) {
            check(!minePresent, null);
        }

        @Override
        public j0_2 k(j0_2 mine, j0_2 other) {
            if (mine == null && other == null) {
                return null;
            }
            return check(mine != null && other != null && mine.equals(other), mine);
        }

        @Override
        public g0_2 e(g0_2 mine, g0_2 other) {
            return check(mine.equals(other), mine);
        }

        @Override
        public f0_2 j(f0_2 mine, f0_2 other) {
            return check(mine.equals(other), mine);
        }

        @Override
        public e0_2 d(e0_2 mine, e0_2 other) {
            return check(mine.equals(other), mine);
        }
    }

    /** GeneratedMessageLite.HashCodeVisitor: folds every field into hashCode. */
    static final class HashCodeVisitor implements b0_2 {
        int hashCode;

        private void add(int value) {
            hashCode = 53 * hashCode + value;
        }

        @Override
        public boolean c(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            add(Boolean.valueOf(mine).hashCode());
            return mine;
        }

        @Override
        public int l(int mine, int other, boolean minePresent, boolean otherPresent) {
            add(mine);
            return mine;
        }

        @Override
        public double g(boolean minePresent, double mine, boolean otherPresent, double other) {
            add(Double.valueOf(mine).hashCode());
            return mine;
        }

        @Override
        public long a(boolean minePresent, long mine, long other, boolean otherPresent) {
            add(Long.valueOf(mine).hashCode());
            return mine;
        }

        @Override
        public String a(String mine, String other, boolean minePresent, boolean otherPresent) {
            add(java.util.Objects.hashCode(mine));
            return mine;
        }

        @Override
        public Object b(boolean minePresent, Object mine, Object other) {
            add(java.util.Objects.hashCode(mine));
            return mine;
        }

        @Override
        public void a(boolean minePresent) {
        }

        @Override
        public j0_2 k(j0_2 mine, j0_2 other) {
            add(mine != null ? mine.hashCode() : 37);
            return mine;
        }

        @Override
        public g0_2 e(g0_2 mine, g0_2 other) {
            add(mine.hashCode());
            return mine;
        }

        @Override
        public f0_2 j(f0_2 mine, f0_2 other) {
            add(mine.hashCode());
            return mine;
        }

        @Override
        public e0_2 d(e0_2 mine, e0_2 other) {
            add(mine.hashCode());
            return mine;
        }
    }
}
