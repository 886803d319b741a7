// Stands in for the protobuf-lite runtime under its readable renamed names (GeneratedMessageLite); it hands on
// to k1.c0_2. The k1 runtime calls c/a/d with its own visitor, input and output; they reach the message's
// dynamicMethod/writeTo/getSerializedSize as Visitor, ProtoReader and LogConfig.
package app.runtime;

import java.io.IOException;
import k1.b0_2;
import k1.c0_2;
import k1.n_2;
import k1.r_2;
import k1.t_2;

public abstract class AdUnit extends c0_2 {
    /** unknownFields: the fields kept in k1's c0_2.b, written and sized under the readable names. */
    public final UnknownFieldsView unknownFields = new UnknownFieldsView();
    /** memoizedSerializedSize: -1 until getSerializedSize() stores it. */
    public int memoizedSize = -1;

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public abstract void writeTo(LogConfig output) throws IOException;

    public abstract int getSerializedSize();

    @Override
    public final Object c(int method, Object arg0, Object arg1) {
        if (arg0 instanceof b0_2) {
            arg0 = Visitors.of((b0_2) arg0);
        } else if (arg0 instanceof n_2) {
            arg0 = new ProtoReader((n_2) arg0);
        }
        // Any other k1 registry is swapped for the empty one, whereas protobuf-lite hands the
        // caller's registry on to the parse.
        if (arg1 instanceof t_2 && !(arg1 instanceof ExtensionRegistry)) {
            arg1 = ExtensionRegistry.EMPTY;
        }
        return dynamicMethod(method, arg0, arg1);
    }

    @Override
    public final void a(r_2 output) throws IOException {
        writeTo(new LogConfig(output));
    }

    @Override
    public final int d() {
        return getSerializedSize();
    }

    public final void makeImmutable() {
        o();
    }

    protected final boolean parseUnknownField(int tag, ProtoReader reader) throws IOException {
        return l(tag, reader.input);
    }

    protected final void mergeVarintField(int fieldNumber, int value) {
        j(fieldNumber, value);
    }

    public static IntList mutableCopy(IntList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** UnknownFieldSetLite as the message sees it: always the set c0_2.b holds now. */
    public final class UnknownFieldsView {
        public void writeTo(LogConfig output) throws IOException {
            b.c(output.output);
        }

        public int getSerializedSize() {
            return b.e();
        }
    }
}
