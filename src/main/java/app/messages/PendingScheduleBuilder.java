/*
 * Passes the given k1.c0_2 instance to k1.v_2 and adds nothing.
 */
package app.messages;

public final class PendingScheduleBuilder extends k1.v_2 {
    public PendingScheduleBuilder(k1.c0_2 instance) {
        super(instance);
    }
}
