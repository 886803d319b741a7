/*
 * Builds EventRecord messages, appends them to a synchronized event list and tracks one page entry
 * per id in the TimeLog cache. recordRequest closes out the previous entry for an id with a timing
 * event, logs the new request, stores a fresh entry and schedules AdJobScheduler with zero delay.
 * addEvent wraps buildEvent with an optional active flag.
 */
package app.ads;

import android.os.SystemClock;

import java.util.Collections;
import java.util.List;

import app.messages.EventRecord;
import app.messages.EventRecordBuilder;
import app.messages.PageInfo2;
import app.messages.CatalogBuilder;
import app.messages.PriorityMapper;

public final class EventLogger {
    public final TimeLog cache = new TimeLog();
    public final List<EventRecord> events;
    /**
     * Collections.synchronizedList serializes single add calls from several threads; iterating the
     * list still needs the caller to lock it.
     */
    public EventLogger() {this.events=(List) Collections.synchronizedList(new EventQueue(EventRecord.DEFAULT_INSTANCE.n()));}
    /**
     * level, detail and source must be non-null and label non-zero, otherwise a
     * NullPointerException is thrown. Each field set also raises its bit in bitField.
     */
    public static EventRecordBuilder buildEvent(
            String level, int label, String detail, String source) {
        EventRecordBuilder builder = (EventRecordBuilder) EventRecord.DEFAULT_INSTANCE.p();
        builder.d();
        EventRecord record = (EventRecord) builder.b;
        level.getClass();
        record.bitField |= 2;
        record.name_ = level;
        builder.d();
        record = (EventRecord) builder.b;
        // A zero label is rejected before PriorityMapper.toNumber is called.
        if (label == 0) {
            throw new NullPointerException();
        }
        record.bitField |= 4;
        record.priority_ = PriorityMapper.toNumber(label);
        // endTime_ takes the elapsedRealtime clock while startTime_ takes wall-clock time, so the
        // two fields cannot be compared with each other.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        builder.d();
        record = (EventRecord) builder.b;
        record.bitField |= 0x10;
        record.endTime_ = elapsedRealtime;
        long currentTimeMillis = System.currentTimeMillis();
        builder.d();
        record = (EventRecord) builder.b;
        record.bitField |= 8;
        record.startTime_ = currentTimeMillis;
        builder.d();
        record = (EventRecord) builder.b;
        detail.getClass();
        record.bitField |= 0x20;
        record.tag_ = detail;
        builder.d();
        record = (EventRecord) builder.b;
        source.getClass();
        record.bitField |= 0x40;
        record.owner_ = source;
        return builder;
    }

    public final void addEvent(String taskId, int state, String source, String detail, boolean showExternalSubjectId) {
        // The arguments go in a different order than buildEvent names them: source ends up in tag_
        // and detail in owner_.
        EventRecordBuilder event = buildEvent(taskId, state, source, detail);
        // Only state 4 with the flag set marks the record active and raises bit 0x80.
        if (state == 4 && showExternalSubjectId) {
            event.d();
            EventRecord record = (EventRecord) event.b;
            record.bitField |= 0x80;
            record.active_ = true;
        }
        events.add((EventRecord) event.f());
    }

    public final void recordRequest(String currentId, String targetId, String detail) {
        InstallTrackingMap pages = this.cache.logger;
        PageInfo2 loggerInstance = (PageInfo2) pages.get(currentId);
        // An existing entry with count 1 or 2 only triggers the scheduler; no events are logged
        // and the entry is kept.
        if (loggerInstance != null && (
                loggerInstance.count == 1
                        || loggerInstance.count == 2
        )){
        AdJobScheduler.schedule(0L);
        return;}

        if (loggerInstance != null && loggerInstance.count == 0) {
            long eventStartTime = System.currentTimeMillis();
            long offset = loggerInstance.offset;
            long elapsed = eventStartTime - offset;
            // An offset later than now clamps elapsed to 0 and keeps now as the start; otherwise
            // offset 1000 and now 4000 give start 1000 and elapsed 3000.
            if (elapsed < 0L) {
                elapsed = 0L;
            } else {
                eventStartTime = offset;
            }
            String timing = TimeLog.formatTimeDelta(eventStartTime, elapsed);
            // Events go to EventLoggerHolder.INSTANCE, not necessarily to this logger's own list.
            EventLoggerHolder.INSTANCE.addEvent(currentId, 7, loggerInstance.name, timing, false);
        }
        EventLoggerHolder.INSTANCE.addEvent(currentId, 1, targetId, detail, false);
        CatalogBuilder builder = (CatalogBuilder) PageInfo2.DEFAULT_INSTANCE.p();
        long currentTimeMillis = System.currentTimeMillis();
        builder.d();
        PageInfo2 info = (PageInfo2) builder.b;
        info.bitField |= 2;
        info.offset = currentTimeMillis;
        builder.setRevision(0x0);
        builder.d();
        info = (PageInfo2) builder.b;
        targetId.getClass();
        info.bitField |= 4;
        info.name = targetId;
        builder.d();
        info = (PageInfo2) builder.b;
        detail.getClass();
        info.bitField |= 8;
        info.label = detail;
        // The new entry, with revision 0 and the current time as offset, replaces whatever was
        // stored for currentId.
        pages.put(currentId, (PageInfo2) builder.f());
        AdJobScheduler.schedule(0L);
    }
}
