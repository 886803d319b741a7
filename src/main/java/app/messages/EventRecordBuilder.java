/*
 * Returned by EventRecord's c() case 4; hands its instance to k1.v_2.
 */
package app.messages;

public final class EventRecordBuilder extends k1.v_2 {
    public EventRecordBuilder(k1.c0_2 instance) {
        super(instance);
    }
}
