/*
 * Checks the generated message classes against their runtime by building messages field by field,
 * writing them to bytes, parsing them back and merging them. buildSchedule assembles a Schedule
 * holding a parsed sub-message, a repeated Record and a repeated MetricSample with a non-ASCII
 * string and an int list. The other tests reuse it or build smaller Record and PageInfo messages.
 * Presence is kept in bit fields, so each test sets a bit together with each value it writes.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.Test;

/** The messages through their own code on the k1 runtime: write, parse, merge. */
public class MessageRoundTripTest {

    private static Schedule buildSchedule() throws Exception {
        // A sub-message whose field the schema does not name comes back as an unknown field.
        ChildRecord window = (ChildRecord) k1.c0_2.g(ChildRecord.DEFAULT_INSTANCE,
                new byte[] {0x0a, 0x02, 'o', 'w'});

        ValueBuilder record = (ValueBuilder) Record.DEFAULT_INSTANCE.p();
        record.d();
        Record counter = (Record) record.b;
        // Bits 0x2 and 0x4 go together with the minor_ and label_ values set on the next two
        // lines.
        counter.bitField0 |= 0x2 | 0x4;
        counter.minor_ = 3;
        counter.label_ = "clicks";

        NamedBuilder ping = (NamedBuilder) MetricSample.DEFAULT_INSTANCE.p();
        ping.setName("start");
        ping.d();
        MetricSample sample = (MetricSample) ping.b;
        // Bits 4 and 16 are set for the two fields written by hand next.
        sample.bits |= 4 | 16;
        sample.timestamp = 1234567890123L;
        sample.label_ = "\u00e9t\u00e9";
        // The int list is swapped for the result of mutableCopy before the two values are added;
        // -1 is included so that a negative value is written and read back.
        sample.values = app.runtime.AdUnit.mutableCopy(sample.values);
        ((app.runtime.IntArrayList) sample.values).addInt(7);
        ((app.runtime.IntArrayList) sample.values).addInt(-1);

        ScheduleBuilder builder = (ScheduleBuilder) Schedule.DEFAULT_INSTANCE.p();
        builder.d();
        Schedule schedule = (Schedule) builder.b;
        // Bits 0x1 and 0x4 accompany the two singular fields set next; each list is filled only
        // after its own k1.c0_2.i call.
        schedule.bitField |= 0x1 | 0x4;
        schedule.window = window;
        schedule.overnight = true;
        schedule.counters_ = k1.c0_2.i(schedule.counters_);
        schedule.counters_.add(record.f());
        schedule.samples_ = k1.c0_2.i(schedule.samples_);
        schedule.samples_.add(ping.f());
        return (Schedule) builder.f();
    }

    @Test
    public void nestedRepeatedAndStringsRoundTrip() throws Exception {
        Schedule schedule = buildSchedule();
        // The written length must agree with the message's d() value, and parsing must give back
        // an equal message and identical bytes.
        byte[] bytes = schedule.toByteArray();
        assertEquals(schedule.d(), bytes.length);

        Schedule parsed = (Schedule) schedule.n().parseFrom(bytes);
        assertEquals(schedule, parsed);
        assertTrue(Arrays.equals(bytes, parsed.toByteArray()));
        assertEquals(1, parsed.counters_.size());
        assertEquals("clicks", ((Record) parsed.counters_.get(0)).label_);
        MetricSample sample = (MetricSample) parsed.samples_.get(0);
        assertEquals("start", sample.name_);
        assertEquals("\u00e9t\u00e9", sample.label_);
        // Index 1 holds -1, the negative value added in buildSchedule.
        assertEquals(-1, ((app.runtime.IntArrayList) sample.values).getInt(1));
        assertEquals(4, parsed.window.d());
        // A parsed message is immutable: its lists refuse changes.
        assertFalse(((k1.i_2) parsed.counters_).a);
    }

    @Test
    public void mergeOrsPresenceBits() throws Exception {
        ValueBuilder first = (ValueBuilder) Record.DEFAULT_INSTANCE.p();
        first.d();
        ((Record) first.b).bitField0 |= 0x1;
        ((Record) first.b).major_ = 5;
        ((Record) first.b).minor_ = 9; // bit 0x2 not set: the value is not present
        Record mine = (Record) first.f();

        ValueBuilder second = (ValueBuilder) Record.DEFAULT_INSTANCE.p();
        second.d();
        ((Record) second.b).bitField0 |= 0x4;
        ((Record) second.b).label_ = "other";
        Record other = (Record) second.f();

        // In numbers: mine has bit 0x1 with major_ 5 and other has bit 0x4 with label_ other, so
        // the result has bits 0x5 with both values.
        k1.v_2 merged = mine.p();
        merged.c(other);
        Record result = (Record) merged.f();
        assertEquals(0x1 | 0x4, result.bitField0);
        assertEquals(5, result.major_);
        assertEquals("other", result.label_);
        // The merge works on a copy: the source messages keep their bits.
        assertEquals(0x1, mine.bitField0);
        // An unset field of the other message leaves the own value; a set one replaces it.
        ValueBuilder third = (ValueBuilder) Record.DEFAULT_INSTANCE.p();
        third.d();
        ((Record) third.b).bitField0 |= 0x1;
        ((Record) third.b).major_ = 8;
        k1.v_2 again = result.p();
        again.c(third.f());
        Record last = (Record) again.f();
        // third sets only 0x1, with major_ 8: major_ goes from 5 to 8, label_ stays other, and the
        // bits stay 0x5.
        assertEquals(8, last.major_);
        assertEquals("other", last.label_);
        assertEquals(0x1 | 0x4, last.bitField0);
        // The merged message survives its own write and parse.
        assertEquals(result, Record.DEFAULT_INSTANCE.n().parseFrom(result.toByteArray()));
    }

    @Test
    public void readableRuntimeMessageWithK1SubMessage() throws Exception {
        // PageInfo uses the runtime's readable names (app.runtime), which hand on to k1.
        PageInfoBuilder builder = PageInfo.newBuilder();
        builder.setTitle("page");
        PageInfo info = (PageInfo) builder.instance;
        // Bits 0x1 and 0x4 are set together with source_ and position_ on the builder's instance,
        // after setTitle.
        info.bits |= 0x1 | 0x4;
        info.source_ = (ChildRecord) k1.c0_2.g(ChildRecord.DEFAULT_INSTANCE, new byte[] {0x0a, 0x02, 'o', 'w'});
        info.position_ = 3;
        PageInfo built = (PageInfo) builder.f();
        // Field 6 = 99, a value AdFormat does not know: kept as an unknown field, written back last.
        byte[] written = built.toByteArray();
        byte[] bytes = Arrays.copyOf(written, written.length + 2);
        bytes[written.length] = 0x30;
        bytes[written.length + 1] = 99;
        PageInfo parsed = (PageInfo) PageInfo.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
        // After parsing, bit 0x10 is set in addition to the two set by hand, 0x15 in all, and
        // requestId_ reads -1.
        assertEquals(0x1 | 0x4 | 0x10, parsed.bits);
        assertEquals(-1, parsed.requestId_);
        assertEquals(built.source_, parsed.source_);
        // Equal bytes show that the unknown field is written back after the known fields, exactly
        // where it was appended.
        assertTrue(Arrays.equals(bytes, parsed.toByteArray()));
        // A merge into an empty builder ORs in the bits and carries the unknown field over.
        k1.v_2 merged = PageInfo.DEFAULT_INSTANCE.toBuilder().mergeFrom(parsed);
        assertEquals(parsed, merged.buildPartial());
    }

    @Test
    public void truncatedInputFailsWithParseException() throws Exception {
        byte[] bytes = buildSchedule().toByteArray();
        // Cutting the last three bytes leaves the input ending inside a field, which must raise
        // the runtime's exception rather than return a partial message.
        byte[] truncated = Arrays.copyOf(bytes, bytes.length - 3);
        try {
            k1.c0_2.g(Schedule.DEFAULT_INSTANCE, truncated);
            fail("truncated input parsed");
        } catch (k1.i0_2 expected) {
            // the runtime's InvalidProtocolBufferException
        }
    }
}
