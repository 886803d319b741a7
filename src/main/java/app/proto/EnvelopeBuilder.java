/*
 * Hands its message to the v_2 superclass constructor; Batch, Envelope and Header create it.
 */
package app.proto;

import k1.c0_2;
import k1.v_2;

public final class EnvelopeBuilder extends v_2 {
    public EnvelopeBuilder(c0_2 message) {
        super(message);
    }
}
