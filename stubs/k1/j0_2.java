// Stand-in for com.google.protobuf.MessageLite (protobuf-lite 3.0.x, renamed): only what this project calls.
package k1;

import java.io.IOException;

public interface j0_2 {
    /** writeTo */
    void a(r_2 output) throws IOException;

    /** getSerializedSize */
    int d();
}
