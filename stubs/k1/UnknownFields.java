// Stand-in for com.google.protobuf.UnknownFieldSetLite (the type of c0_2.b): unknown fields kept as their
// encoded bytes.
package k1;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class UnknownFields {
    static final UnknownFields DEFAULT = new UnknownFields(false);

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final CodedOutputStream coded = CodedOutputStream.newInstance(bytes, 64);
    private boolean mutable;

    UnknownFields(boolean mutable) {
        this.mutable = mutable;
    }

    private void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** Copies the field with this tag from input; false at an end-group tag. */
    boolean mergeFieldFrom(int tag, n_2 input) throws IOException {
        checkMutable();
        boolean more = input.skipField(tag, coded);
        coded.flush();
        return more;
    }

    void mergeVarintField(int fieldNumber, int value) {
        checkMutable();
        try {
            coded.writeUInt64(fieldNumber, value);
            coded.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** mutableCopyOf(first, second): a new set holding both. */
    static UnknownFields merge(UnknownFields first, UnknownFields second) {
        UnknownFields result = new UnknownFields(true);
        try {
            result.coded.writeRawBytes(first.toBytes());
            result.coded.writeRawBytes(second.toBytes());
            result.coded.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    byte[] toBytes() {
        return bytes.toByteArray();
    }

    void makeImmutable() {
        mutable = false;
    }

    /** writeTo */
    public void c(r_2 output) throws IOException {
        if (bytes.size() > 0) {
            output.writeRawBytes(bytes.toByteArray());
        }
    }

    /** getSerializedSize */
    public int e() {
        return bytes.size();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnknownFields && Arrays.equals(toBytes(), ((UnknownFields) other).toBytes());
    }

    @Override
    public int hashCode() {
        // Hashes the encoded bytes, unlike UnknownFieldSetLite, which hashes its count, tag array
        // and value array, so hash values differ from the library's.
        return Arrays.hashCode(toBytes());
    }
}
