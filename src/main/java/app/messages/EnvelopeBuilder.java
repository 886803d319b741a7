/*
 * Builder whose constructor hands the given message straight to BuilderBase.
 */
package app.messages;

import app.runtime.BuilderBase;
import k1.c0_2;

public final class EnvelopeBuilder extends BuilderBase {
    public EnvelopeBuilder(c0_2 message) {
        super(message);
    }
}
