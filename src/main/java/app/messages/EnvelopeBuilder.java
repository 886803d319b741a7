package app.messages;

import app.runtime.AdUnit;
import app.runtime.BuilderBase;

/**
 * Adds nothing to BuilderBase; Envelope2 casts payload_.toBuilder() to this type.
 */
public final class EnvelopeBuilder extends BuilderBase {
    public EnvelopeBuilder(AdUnit message) {
        super(message);
    }
}
