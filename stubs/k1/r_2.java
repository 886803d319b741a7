// Stand-in for com.google.protobuf.CodedOutputStream (renamed): hands the encoding on to protobuf-javalite's
// CodedOutputStream.
package k1;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * Unlike the real abstract class, whose subclasses write the bytes themselves, every write here
 * goes to a wrapped protobuf CodedOutputStream and then calls the written() hook.
 */
public abstract class r_2 {
    public static final Logger m = Logger.getLogger(r_2.class.getName());

    final CodedOutputStream out;

    r_2(CodedOutputStream out) {
        this.out = out;
    }

    /** writeString */
    public final void y0(int fieldNumber, String value) throws IOException {
        out.writeString(fieldNumber, value);
        written();
    }

    /** writeInt32 / writeEnum */
    public final void J0(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
        written();
    }

    /** writeInt64 */
    public final void x0(int fieldNumber, long value) throws IOException {
        out.writeInt64(fieldNumber, value);
        written();
    }

    /** writeBool */
    public final void B0(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
        written();
    }

    /** writeMessage */
    public final void A0(int fieldNumber, j0_2 value) throws IOException {
        out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(value.d());
        value.a(this);
        written();
    }

    /** writeFixed64 */
    public final void K0(int fieldNumber, long value) throws IOException {
        out.writeFixed64(fieldNumber, value);
        written();
    }

    /** writeFixed32 */
    public final void M0(int fieldNumber, int value) throws IOException {
        out.writeFixed32(fieldNumber, value);
        written();
    }

    /** Tells the encoder's position to a subclass after each write. */
    void written() {
    }

    /** writeStringNoTag */
    public final void writeStringNoTag(String value) throws IOException {
        out.writeStringNoTag(value);
        written();
    }

    /** writeUInt64NoTag */
    public final void writeUInt64NoTag(long value) throws IOException {
        out.writeUInt64NoTag(value);
        written();
    }

    /** writeRawBytes: unknown fields, already encoded. */
    final void writeRawBytes(byte[] value) throws IOException {
        out.writeRawBytes(value);
        written();
    }

    /** computeStringSize */
    public static int D0(int fieldNumber, String value) {
        return CodedOutputStream.computeStringSize(fieldNumber, value);
    }

    /** computeStringSizeNoTag */
    public static int H0(String value) {
        return CodedOutputStream.computeStringSizeNoTag(value);
    }

    /** computeMessageSize */
    public static int F0(int fieldNumber, j0_2 value) {
        int size = value.d();
        return CodedOutputStream.computeTagSize(fieldNumber) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /** computeInt64Size */
    public static int L0(int fieldNumber, long value) {
        return CodedOutputStream.computeInt64Size(fieldNumber, value);
    }

    /** computeInt32Size */
    public static int N0(int fieldNumber, int value) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    /** computeEnumSize */
    public static int O0(int fieldNumber, int value) {
        return CodedOutputStream.computeEnumSize(fieldNumber, value);
    }

    /** computeBoolSize (the value does not change the size) */
    public static int P0(int fieldNumber) {
        // The real computeBoolSize also takes the value and ignores it, since a bool always takes
        // one byte after the tag; this stub leaves the value out.
        return CodedOutputStream.computeBoolSize(fieldNumber, false);
    }

    /** computeTagSize */
    public static int Q0(int fieldNumber) {
        return CodedOutputStream.computeTagSize(fieldNumber);
    }

    /** computeInt32SizeNoTag */
    public static int R0(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }
}
