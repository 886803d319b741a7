/*
 * Adds one counter record, a label with an integer value, to the stored ping schedule and asks the
 * PingManager to upload within about ten seconds; ThrottledReporter posts it on the manager's
 * executor.
 */
package app.ads;

import app.messages.Record;
import app.messages.ValueBuilder;
import app.messages.Schedule;

public final class PingSendTask implements Runnable {
    public final PingManager pinger;
    public final String name;
    public final int value;

    public PingSendTask(PingManager pinger, String name, int value) {
        this.pinger = pinger;
        this.name = name;
        this.value = value;
    }

    /**
     * Appends a record holding the label and value to the stored schedule's counters list, then
     * saves the schedule.
     */
    @Override
    public final void run() {
        k1.v_2 entry = (ValueBuilder) Record.DEFAULT_INSTANCE.p();
        entry.d();
        Record record = (Record) entry.b;
        String name = this.name;
        // Rejects a null name.
        name.getClass();
        record.bitField0 |= 4;
        record.label_ = name;
        entry.d();
        record = (Record) entry.b;
        record.bitField0 |= 2;
        record.minor_ = this.value;
        // The schedule is read and rewritten for each record, so earlier records stay until an
        // upload deletes the file.
        k1.v_2 schedule = PingManager.loadPingOrDefault();
        schedule.d();
        Schedule pending = (Schedule) schedule.b;
        k1.g0_2 counters = pending.counters_;
        if (!((k1.i_2) counters).a) {
            pending.counters_ = k1.c0_2.i(counters);
        }
        pending.counters_.add((Record) entry.f());
        PingManager.savePing((Schedule)schedule.f());
        // The 10 s postpone takes effect only when it is earlier than the stored deadline; e.g. it
        // pulls forward the one-day deadline set by a sample.
        this.pinger.postponeUpdate(10000L);
    }
}
