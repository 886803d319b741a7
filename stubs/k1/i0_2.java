// Stand-in for com.google.protobuf.InvalidProtocolBufferException (renamed).
package k1;

import java.io.IOException;

public class i0_2 extends IOException {
    public i0_2(String description) {
        super(description);
    }
}
