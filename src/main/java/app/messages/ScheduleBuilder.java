/*
 * Created by Schedule's c() case 4 around DEFAULT_INSTANCE; adds nothing to k1.v_2.
 */
package app.messages;

public final class ScheduleBuilder extends k1.v_2 {
    public ScheduleBuilder(k1.c0_2 instance) {
        super(instance);
    }
}
