/*
 * Holds an event message of nine fields, one of them a nested ChildRecord, and moves it to and
 * from the wire format through the k1 base class. Each field's presence is one bit in bitField:
 * the parser in c() case 6 sets it, a() checks it before writing and d() checks it before sizing,
 * so these three must agree field by field. c() picks its action from
 * FieldSwitchMap.methodIndices: it creates an instance, returns DEFAULT_INSTANCE or a builder,
 * merges another record through a visitor, parses, or hands out the shared parser. Field numbers 3
 * and 10 are not used.
 */
package app.messages;

import java.io.IOException;

public final class EventRecord extends k1.c0_2 {
    /**
     * Strings start as "" and priority_ as 3, but none of these sets a bit, so a new record writes
     * none of them and d() adds nothing for them.
     */
    public EventRecord() {
        name_ = "";
        priority_ = 3;
        tag_ = "";
        owner_ = "";
    }

    /**
     * Presence bits in field order: 0x1 location, 0x2 name_, 0x4 priority_, 0x8 startTime_, 0x10
     * endTime_, 0x20 tag_, 0x40 owner_, 0x80 active_, 0x100 sequence_.
     */
    public int bitField;
    public ChildRecord location;
    public String name_;
    /**
     * Holds the number exactly as read from the wire, and the parser keeps it only if it lies in
     * 3..10; the constructor's 3 is not marked present.
     */
    public int priority_;
    public long startTime_;
    public long endTime_;
    public String tag_;
    public String owner_;
    public boolean active_;
    public long sequence_;

    @Override
    public final void a(k1.r_2 output)
            throws IOException {
        if (((bitField & 0x00000001) == 0x00000001)) {
            // A location that is marked present but null is written as ChildRecord.DEFAULT_INSTANCE,
            // so a set bit always produces field 1.
            output.A0(1, location == null ?
                    ChildRecord.DEFAULT_INSTANCE : location);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.y0(2, name_);
        }
        // J0 here and O0 in d() are the matching pair for field 4, so changing one means changing
        // the other.
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.J0(4, priority_);
        }
        // startTime_, endTime_ and sequence_ are all written with x0 here and sized with L0 in
        // d().
        if (((bitField & 0x00000008) == 0x00000008)) {
            output.x0(5, startTime_);
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            output.x0(6, endTime_);
        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            output.y0(7, tag_);
        }
        if (((bitField & 0x00000040) == 0x00000040)) {
            output.y0(8, owner_);
        }
        // P0 in d() takes only the field number, so the size of active_ does not depend on its
        // value.
        if (((bitField & 0x00000080) == 0x00000080)) {
            output.B0(9, active_);
        }
        // sequence_ is field 11 and is read back from tag 88 = 11<<3|0.
        if (((bitField & 0x00000100) == 0x00000100)) {
            output.x0(11, sequence_);
        }
        // b.c(output) comes after all known fields, and d() adds b.e() to keep the size in step
        // with it.
        b.c(output);
    }

    /**
     * Returns the size cached in c when it is not -1; otherwise it adds one term per set bit, in
     * the same order and with the same field numbers as a(), and stores the total in c.
     */
    @Override
    public final int d() {
        int size = c;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += k1.r_2
                    .F0(1, location == null ?
                            ChildRecord.DEFAULT_INSTANCE : location);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += k1.r_2
                    .D0(2, name_);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += k1.r_2
                    .O0(4, priority_);
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            size += k1.r_2
                    .L0(5, startTime_);
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            size += k1.r_2
                    .L0(6, endTime_);
        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            size += k1.r_2
                    .D0(7, tag_);
        }
        if (((bitField & 0x00000040) == 0x00000040)) {
            size += k1.r_2
                    .D0(8, owner_);
        }
        if (((bitField & 0x00000080) == 0x00000080)) {
            size += k1.r_2
                    .P0(9);
        }
        if (((bitField & 0x00000100) == 0x00000100)) {
            size += k1.r_2
                    .L0(11, sequence_);
        }
        size += b.e();
        c = size;
        return size;
    }

    /**
     * Table entries: 1 gives a new empty record, 2 gives DEFAULT_INSTANCE, 3 returns null, 4 gives
     * a new EventRecordBuilder over DEFAULT_INSTANCE, 5 merges, 6 parses, 7 returns
     * DEFAULT_INSTANCE, and 8 gives the shared parser; any other entry throws
     * UnsupportedOperationException.
     */
    @Override
    public final Object c(
            int method,
            Object arg0, Object arg1) {
        // Looks up FieldSwitchMap.methodIndices. method is 1-based, so 0
        // throws ArrayIndexOutOfBoundsException.
        switch (FieldSwitchMap.methodIndices[method - 1]) {
            case 1:
                return new EventRecord();
            case 4:
                return new EventRecordBuilder(DEFAULT_INSTANCE);
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            // Merges other into this one field at a time, and the visitor decides which value wins
            // from the two presence flags. location goes through visitor.k with no flags. The
            // longs pass this flag, this value, other's value and then other's flag, while
            // priority_ uses l with both flags after the values, so the argument order must follow
            // each overload.
            case 5: {
                k1.b0_2 visitor =
                        (k1.b0_2) arg0;
                EventRecord other = (EventRecord) arg1;
                location = (ChildRecord) visitor.k(
                        location, other.location);
                name_ = visitor.a(
                        name_, other.name_,
                        ((bitField & 0x00000002) == 0x00000002),
                        ((other.bitField & 0x00000002) == 0x00000002));
                priority_ = visitor.l(
                        priority_, other.priority_,
                        ((bitField & 0x00000004) == 0x00000004),
                        ((other.bitField & 0x00000004) == 0x00000004));
                startTime_ = visitor.a(
                        ((bitField & 0x00000008) == 0x00000008), startTime_,
                        other.startTime_, ((other.bitField & 0x00000008) == 0x00000008));
                endTime_ = visitor.a(
                        ((bitField & 0x00000010) == 0x00000010), endTime_,
                        other.endTime_, ((other.bitField & 0x00000010) == 0x00000010));
                tag_ = visitor.a(
                        tag_, other.tag_,
                        ((bitField & 0x00000020) == 0x00000020),
                        ((other.bitField & 0x00000020) == 0x00000020));
                owner_ = visitor.a(
                        owner_, other.owner_,
                        ((bitField & 0x00000040) == 0x00000040),
                        ((other.bitField & 0x00000040) == 0x00000040));
                active_ = visitor.c(
                        ((bitField & 0x00000080) == 0x00000080), active_,
                        ((other.bitField & 0x00000080) == 0x00000080), other.active_);
                sequence_ = visitor.a(
                        ((bitField & 0x00000100) == 0x00000100), sequence_,
                        other.sequence_, ((other.bitField & 0x00000100) == 0x00000100));
                // Presence bits are OR'ed in only when the visitor is k1.a0_2.a. For example, 0x3
                // | 0x104 gives 0x107. Any other visitor leaves bitField as it was.
                if (visitor == k1.a0_2.a) {
                    bitField |= other.bitField;
                }
                return this;
            }
            // Reads tags until it gets tag 0 or l() refuses one. A repeated singular field keeps
            // its last value, except location, which is merged into the earlier one.
            // extensionRegistry from arg1 is passed to the nested ChildRecord read.
            case 6: {
                boolean done = false;
                k1.n_2 input =
                        (k1.n_2) arg0;
                k1.t_2 extensionRegistry =
                        (k1.t_2) arg1;
                while (!done) {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                k1.v_2 subBuilder = null;
                                // If field 1 was already read, a builder is first taken from the
                                // earlier location. The new ChildRecord is passed to that builder,
                                // and the builder's result becomes location. The bit is set only
                                // after this step, so the first occurrence never takes a builder.
                                if (((bitField & 0x00000001) == 0x00000001)) {
                                    subBuilder = (ChildBuilder) location.p();
                                }
                                // input.c reads the nested message, given
                                // ChildRecord.DEFAULT_INSTANCE.n() and the registry.
                                location =
                                        (ChildRecord) input.c(ChildRecord.DEFAULT_INSTANCE.n(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.c(location);
                                    location = (ChildRecord) subBuilder.e();
                                }

                                bitField |= 0x00000001;
                                break;
                            }
                            case 18: {
                                String s = input.p();
                                bitField |= 0x00000002;
                                name_ = s;
                                break;
                            }
                            case 32: {
                                int rawValue = input.r();

                                int value;

                                // Only values 3..10 are known; others are kept as unknown fields.
                                switch (rawValue) {
                                    case 5:
                                        value = 3;
                                        break;
                                    case 9:
                                        value = 7;
                                        break;
                                    case 3:
                                        value = 1;
                                        break;
                                    case 4:
                                        value = 2;
                                        break;
                                    case 6:
                                        value = 4;
                                        break;
                                    case 7:
                                        value = 5;
                                        break;
                                    case 8:
                                        value = 6;
                                        break;
                                    case 10:
                                        value = 8;
                                        break;
                                    default:
                                        value = 0;
                                }
                                // Example: raw 5 maps to 3, which is not 0, so bit 0x4 is set and
                                // priority_ becomes 5, the number as read. Raw 12 maps to 0, so
                                // j(4, 12) receives it and priority_ and its bit stay unchanged.
                                if (value == 0) {
                                    j(4,
                                            rawValue);
                                } else {
                                    bitField |= 0x00000004;
                                    priority_ = rawValue;
                                }
                                break;
                            }
                            // Tags are field<<3|wire type: 40 is field 5, 48 is field 6, 58 =
                            // 7<<3|2 is tag_, 66 = 8<<3|2 is owner_ and 72 = 9<<3|0 is active_.
                            case 40: {
                                bitField |= 0x00000008;
                                startTime_ = input.t();
                                break;
                            }
                            case 48: {
                                bitField |= 0x00000010;
                                endTime_ = input.t();
                                break;
                            }
                            case 58: {
                                String s = input.p();
                                bitField |= 0x00000020;
                                tag_ = s;
                                break;
                            }
                            case 66: {
                                String s = input.p();
                                bitField |= 0x00000040;
                                owner_ = s;
                                break;
                            }
                            case 72: {
                                bitField |= 0x00000080;
                                active_ = input.o();
                                break;
                            }
                            case 88: {
                                bitField |= 0x00000100;
                                sequence_ = input.t();
                                break;
                            }
                            // Any other tag, including those for fields 3 and 10, goes to l(). A
                            // false result ends the loop, and a true one keeps reading.
                            default: {
                                if (!l(
                                        tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (k1.i0_2 e) {
                        // Both failures leave as RuntimeException: a k1.i0_2 is wrapped as it is,
                        // and an IOException is first turned into a k1.i0_2 that carries its
                        // message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new k1.i0_2(
                                        e.getMessage()));
                    }
                }
            }
            // The parse loop falls through into this break, so after case 6 or case 7 the method
            // returns DEFAULT_INSTANCE rather than this.
            case 7:
                break;
            // The null check is repeated inside the class lock, so threads that race here store
            // only one k1.w_2. Because PARSER is volatile, threads that skip the lock still see
            // the stored reference.
            case 8: {
                if (PARSER == null) {
                    synchronized (EventRecord.class) {
                        if (PARSER == null) {
                            PARSER = new k1.w_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }

        return DEFAULT_INSTANCE;
    }

    public static final EventRecord DEFAULT_INSTANCE;

    static {
        // Built during class initialization, with o() called on it, before case 2, case 4 or the
        // parser from case 8 can hand it out.
        DEFAULT_INSTANCE = new EventRecord();
        DEFAULT_INSTANCE.o();
    }

    public static volatile k1.w_2
            PARSER;
}
