// Stands in for the protobuf-lite runtime under its readable renamed names (InvalidProtocolBufferException);
// it is a k1.i0_2, so callers catching k1's exception catch it too.
package app.runtime;

import k1.i0_2;

public class CorruptDataException extends i0_2 {
    public CorruptDataException(String description) {
        super(description);
    }
}
