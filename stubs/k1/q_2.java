// Stand-in for com.google.protobuf.CodedOutputStream.OutputStreamEncoder (renamed): `r` tells whether bytes
// are waiting in the buffer, W0() flushes them.
package k1;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class q_2 extends r_2 {
    /** position: bytes written since the last flush. */
    public int r;
    private int flushed;

    public q_2(OutputStream output, int bufferSize) {
        super(CodedOutputStream.newInstance(output, bufferSize));
    }

    q_2(byte[] array) {
        super(CodedOutputStream.newInstance(array));
    }

    /** Keeps `r` in step with the encoder. */
    private void update() {
        // Only W0 resets this count, so unlike the real encoder's position it can grow past the
        // buffer size.
        r = out.getTotalBytesWritten() - flushed;
    }

    /** doFlush */
    public void W0() throws IOException {
        out.flush();
        flushed = out.getTotalBytesWritten();
        r = 0;
    }

    @Override
    void written() {
        update();
    }
}
