package app.ads;

import app.messages.Schedule;
import app.proto.PingBuilder;

public final class ProtoUpdateTask implements Runnable {
    public final PingManager owner;

    public ProtoUpdateTask(PingManager owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PingBuilder builder = PingManager.loadPingOrDefault();
        // copyOnWrite must come before mutating builder.instance directly.
        builder.copyOnWrite();
        Schedule schedule = (Schedule) builder.instance;
        // Bit 4 records that overnight has been set explicitly.
        schedule.bitField = 4 | schedule.bitField;
        schedule.overnight = true;
        PingManager.savePing((Schedule) builder.build());
        // Afterwards the next update is postponed by 10 seconds.
        this.owner.postponeUpdate(10000L);
    }
}
