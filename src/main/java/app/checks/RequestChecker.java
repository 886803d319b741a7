/*
 * Gets a holder's payload through the PayloadSource and rejects a null or incomplete one with
 * IllegalStateException. Otherwise it returns the same holder, so calls can chain.
 */
package app.checks;

import app.payload.AdHolder;

/** Checks that a request holder carries a complete message before it is encoded. */
public final class RequestChecker {
    public final PayloadSource source;

    public RequestChecker(PayloadSource source) {
        this.source = source;
    }

    public AdHolder check(AdHolder holder) {
        k1.c0_2 message = source.payloadOf(holder);
        // Null is tested first, so isInitialized is never called on null.
        if (message == null || !message.isInitialized()) {
            throw new IllegalStateException("Request " + holder.action + " has no complete message");
        }
        return holder;
    }
}
