/*
 * Puts a click source on outgoing data in two ways: as a query-string fragment built from the
 * source's name, and as the child record stored on one of three message builders, chosen by the
 * builder's runtime type.
 */
package app.ads;

import app.actions.ActionBase;
import app.messages.ChildRecord;
import app.messages.EventRecord;
import app.messages.EventRecordBuilder;
import app.messages.PageInfo;
import app.messages.PageInfoBuilder;
import app.messages.PendingScheduleBuilder;
import app.messages.Record2;

public final class ClickSourceApplier extends ActionBase {
    /**
     * The query parameters that tag a request with its click source and action, e.g. "src=offerwall&action=ow"
     * (TaskRunner role 10).
     */
    public final String apply(messages.ClickSource source, String action) {
        return "src=" + source.name().toLowerCase(java.util.Locale.US) + "&action=" + action;
    }

    @Override // app.actions.ActionBase
    public final void apply(k1.v_2 messageBuilder, ChildRecord clickSource) {
        // Builders are tried in a fixed order; each branch calls d() before touching b, then
        // stores clickSource in that message's field and sets bit 1 of its bit field alongside it.
        if (messageBuilder instanceof PendingScheduleBuilder) {
            PendingScheduleBuilder pendingScheduleBuilder = (PendingScheduleBuilder) messageBuilder;
            pendingScheduleBuilder.d();
            Record2 record2 = (Record2) pendingScheduleBuilder.b;
            record2.child = clickSource;
            record2.bitField |= 1;
            return;
        }
        if (messageBuilder instanceof EventRecordBuilder) {
            EventRecordBuilder eventRecordBuilder = (EventRecordBuilder) messageBuilder;
            eventRecordBuilder.d();
            EventRecord eventRecord = (EventRecord) eventRecordBuilder.b;
            eventRecord.location = clickSource;
            eventRecord.bitField |= 1;
            return;
        }
        // Any other builder type, including null, fails here with IllegalArgumentException.
        if (!(messageBuilder instanceof PageInfoBuilder)) {
            throw new IllegalArgumentException("Unknown builder type.");
        }
        PageInfoBuilder pageInfoBuilder = (PageInfoBuilder) messageBuilder;
        pageInfoBuilder.d();
        PageInfo pageInfo = (PageInfo) pageInfoBuilder.b;
        pageInfo.source_ = clickSource;
        pageInfo.bits |= 1;
    }
}
