// Stands in for the protobuf-lite runtime under its readable renamed names (CodedInputStream, as a message's
// parse code reads it); it hands on to the k1.n_2 the k1 runtime parses with.
package app.runtime;

import java.io.IOException;
import k1.j0_2;
import k1.n_2;
import k1.t_2;
import k1.w_2;

public final class ProtoReader {
    final n_2 input;

    public ProtoReader(n_2 input) {
        this.input = input;
    }

    public int readTag() throws IOException {
        return input.a();
    }

    public String readString() throws IOException {
        return input.p();
    }

    public int readInt32() throws IOException {
        return input.r();
    }

    public long readInt64() throws IOException {
        return input.t();
    }

    public boolean readBool() throws IOException {
        return input.o();
    }

    public j0_2 readMessage(w_2 parser, t_2 extensionRegistry) throws IOException {
        return input.c(parser, extensionRegistry);
    }

    public int pushLimit(int byteLimit) throws IOException {
        return input.e(byteLimit);
    }

    public void popLimit(int oldLimit) {
        input.g(oldLimit);
    }

    public int getBytesUntilLimit() {
        return input.s();
    }
}
