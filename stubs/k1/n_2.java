// Stand-in for com.google.protobuf.CodedInputStream (renamed): hands the decoding on to protobuf-javalite's
// CodedInputStream.
package k1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

public class n_2 {
    private static final int RECURSION_LIMIT = 100;

    private final CodedInputStream in;
    private int recursionDepth;

    public n_2(InputStream input) {
        this.in = CodedInputStream.newInstance(input);
    }

    public n_2(byte[] data) {
        this.in = CodedInputStream.newInstance(data);
    }

    private static i0_2 wrap(InvalidProtocolBufferException e) {
        return new i0_2(e.getMessage());
    }

    /** readTag */
    public int a() throws IOException {
        try {
            return in.readTag();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** checkLastTagWas */
    public void b(int value) throws i0_2 {
        try {
            in.checkLastTagWas(value);
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** readMessage(parser, extensionRegistry) */
    public j0_2 c(w_2 parser, t_2 extensionRegistry) throws IOException {
        int length = r();
        if (recursionDepth >= RECURSION_LIMIT) {
            throw new i0_2("Protocol message had too many levels of nesting.");
        }
        int oldLimit = e(length);
        recursionDepth++;
        c0_2 result = parser.a(this, extensionRegistry);
        b(0);
        recursionDepth--;
        g(oldLimit);
        return result;
    }

    /** pushLimit */
    public int e(int byteLimit) throws i0_2 {
        try {
            return in.pushLimit(byteLimit);
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** readFloat */
    public float f() throws IOException {
        try {
            return in.readFloat();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** popLimit */
    public void g(int oldLimit) {
        in.popLimit(oldLimit);
    }

    /** readBool */
    public boolean o() throws IOException {
        try {
            return in.readBool();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** readStringRequireUtf8 / readString */
    public String p() throws IOException {
        try {
            // Uses readString, so invalid UTF-8 is replaced rather than rejected, unlike
            // readStringRequireUtf8, which throws InvalidProtocolBufferException.
            return in.readString();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** readInt32 / readEnum / readRawVarint32 */
    public int r() throws IOException {
        try {
            return in.readRawVarint32();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** getBytesUntilLimit */
    public int s() {
        return in.getBytesUntilLimit();
    }

    /** readInt64 */
    public long t() throws IOException {
        try {
            return in.readRawVarint64();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** readRawLittleEndian64 */
    public long w() throws IOException {
        try {
            return in.readRawLittleEndian64();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** skipField(tag, out): copies an unknown field into out; false at an end-group tag. */
    boolean skipField(int tag, com.google.protobuf.CodedOutputStream out) throws IOException {
        try {
            return in.skipField(tag, out);
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }
}
