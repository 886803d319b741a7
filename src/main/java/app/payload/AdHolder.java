/*
 * Immutable holder that bundles a message with the action and extra query text it is sent with;
 * getPayload returns the same message as the public field.
 */
package app.payload;

/**
 * One request of the transport: the message to send, the server action and the extra query text
 * (offerwall click list), if any.
 */
public final class AdHolder {
    public final k1.c0_2 payload;
    public final String action;
    public final String extra;

    public AdHolder(k1.c0_2 payload, String action, String extra) {
        this.payload = payload;
        this.action = action;
        this.extra = extra;
    }

    public k1.c0_2 getPayload() {
        return payload;
    }
}
