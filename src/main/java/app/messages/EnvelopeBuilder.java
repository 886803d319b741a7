package app.messages;

import k1.c0_2;
import k1.v_2;

/**
 * Adds nothing to v_2; Envelope2 casts payload_.p() to this type.
 */
public final class EnvelopeBuilder extends v_2 {
    public EnvelopeBuilder(c0_2 message) {
        super(message);
    }
}
