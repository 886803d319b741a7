package app.ads;

import app.actions.ActionBase;
import app.builders.MessageBuilder;
import app.messages.ClickSource;
import app.messages.EventRecord;
import app.messages.EventRecordBuilder;
import app.messages.PageInfo;
import app.messages.PageInfoBuilder;
import app.messages.PendingScheduleBuilder;
import app.messages.Record2;

public final class ClickSourceApplier extends ActionBase {
    @Override // app.actions.ActionBase
    public final void apply(MessageBuilder messageBuilder, ClickSource clickSource) {
        if (messageBuilder instanceof PendingScheduleBuilder) {
            PendingScheduleBuilder pendingScheduleBuilder = (PendingScheduleBuilder) messageBuilder;
            // The builder must be mutable before its message is written.
            pendingScheduleBuilder.ensureMutable();
            Record2 record2 = (Record2) pendingScheduleBuilder.message;
            record2.child = clickSource;
            // Bit 1 marks the field as present. Setting the field without it would leave the
            // message reporting it unset.
            record2.bitField |= 1;
            return;
        }
        if (messageBuilder instanceof EventRecordBuilder) {
            EventRecordBuilder eventRecordBuilder = (EventRecordBuilder) messageBuilder;
            eventRecordBuilder.ensureMutable();
            EventRecord eventRecord = (EventRecord) eventRecordBuilder.message;
            eventRecord.location = clickSource;
            eventRecord.bitField |= 1;
            return;
        }
        if (!(messageBuilder instanceof PageInfoBuilder)) {
            throw new IllegalArgumentException("Unknown builder type.");
        }
        PageInfoBuilder pageInfoBuilder = (PageInfoBuilder) messageBuilder;
        pageInfoBuilder.ensureMutable();
        PageInfo pageInfo = (PageInfo) pageInfoBuilder.message;
        pageInfo.source = clickSource;
        pageInfo.bits |= 1;
    }
}
