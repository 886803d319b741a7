/*
 * Loads the stored ping schedule, or a default one, and marks it for overnight running. It then
 * saves the result and asks the owning PingManager to postpone its next update by 10000 ms.
 */
package app.ads;

import app.messages.Schedule;
import app.messages.ScheduleBuilder;

public final class ProtoUpdateTask implements Runnable {
    public final PingManager owner;

    public ProtoUpdateTask(PingManager owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScheduleBuilder builder = PingManager.loadPingOrDefault();
        // copyOnWrite (d) must come before mutating the builder's instance (b) directly.
        builder.d();
        Schedule schedule = (Schedule) builder.b;
        // ORs the value 4 into bitField together with setting overnight, so any bits that were
        // already set stay set.
        schedule.bitField = 4 | schedule.bitField;
        schedule.overnight = true;
        PingManager.savePing((Schedule) builder.f());
        this.owner.postponeUpdate(10000L);
    }
}
