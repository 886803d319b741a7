/*
 * Returns the holder's payload unchanged; a null holder throws NullPointerException.
 */
package app.checks;

import app.payload.AdHolder;

/** Reads the message of a request holder. */
public final class PayloadSource {
    public k1.c0_2 payloadOf(AdHolder holder) {
        return holder.getPayload();
    }
}
