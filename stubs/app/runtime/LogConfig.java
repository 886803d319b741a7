// Stands in for the protobuf-lite runtime under its readable renamed names (CodedOutputStream, as a message's
// write and size code calls it); it hands on to the k1.r_2 the k1 runtime writes with.
package app.runtime;

import java.io.IOException;
import k1.j0_2;
import k1.r_2;

public final class LogConfig {
    final r_2 output;

    public LogConfig(r_2 output) {
        this.output = output;
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        output.y0(fieldNumber, value);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        output.J0(fieldNumber, value);
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        output.x0(fieldNumber, value);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        output.B0(fieldNumber, value);
    }

    public void writeMessage(int fieldNumber, j0_2 value) throws IOException {
        output.A0(fieldNumber, value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return r_2.D0(fieldNumber, value);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return r_2.N0(fieldNumber, value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return r_2.L0(fieldNumber, value);
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return r_2.O0(fieldNumber, value);
    }

    /** The value does not change the size, so only the field number is passed. */
    public static int computeBoolSize(int fieldNumber) {
        return r_2.P0(fieldNumber);
    }

    public static int computeMessageSize(int fieldNumber, j0_2 value) {
        return r_2.F0(fieldNumber, value);
    }

    public static int computeInt32SizeNoTag(int value) {
        return r_2.R0(value);
    }
}
