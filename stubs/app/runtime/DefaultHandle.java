// Stands in for the protobuf-lite runtime under its readable renamed names (DefaultInstanceBasedParser); it
// is a k1.w_2.
package app.runtime;

import k1.c0_2;
import k1.w_2;

public final class DefaultHandle extends w_2 {
    public DefaultHandle(c0_2 defaultInstance) {
        super(defaultInstance);
    }
}
