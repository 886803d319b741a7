/*
 * Holds a volatile cancel flag that any thread can set and read without locking.
 */
package ads;

/** A request that can be called off, as TaskRunner role 16 does (nothing in the SDK builds that role). */
public class PendingRequest {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
