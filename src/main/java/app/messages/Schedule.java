/*
 * Holds a schedule message made of a nested ChildRecord, two flags and two repeated lists of
 * nested messages, read and written through the k1 base class. The parser in c() case 6 sets
 * presence bits and appends list elements. a() writes the fields in number order 1 to 5, and d()
 * sizes them the same way and caches the total in c. Case 3 clears each list's flag a, and after
 * that the parser swaps a list for k1.c0_2.i(list) before its next add.
 */
package app.messages;

import java.io.IOException;

/**
 * Message with a ChildRecord window, two flags and two repeated lists. Bits cover only the singular
 * fields: 0x1 is window, 0x2 is recurring and 0x4 is overnight (field 4). The lists, fields 3 and
 * 5, have no bit.
 */
public final class Schedule extends k1.c0_2 {
    /**
     * Both lists start as the shared k1.l0_2.c. The parser checks that list's flag a to decide
     * whether to replace it before adding.
     */
    public Schedule() {
        counters_ = k1.l0_2.c;
        samples_ = k1.l0_2.c;
    }

    public int bitField;
    public ChildRecord window;
    public boolean recurring;
    /**
     * Field 3 is written once per element in list order, so an empty list writes nothing and needs
     * no bit.
     */
    public k1.g0_2 counters_;
    public boolean overnight;
    public k1.g0_2 samples_;

    @Override
    public final void a(k1.r_2 output)
            throws IOException {
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.A0(1, window == null ?
                    ChildRecord.DEFAULT_INSTANCE : window);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.B0(2, recurring);
        }
        // Lists are interleaved by field number: counters_ (3) comes between recurring (2) and
        // overnight (4), and samples_ (5) comes last.
        for (int i = 0; i < counters_.size(); i++) {
            output.A0(3, (k1.j0_2) counters_.get(i));
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.B0(4, overnight);
        }
        for (int i = 0; i < samples_.size(); i++) {
            output.A0(5, (k1.j0_2) samples_.get(i));
        }
        b.c(output);
    }

    @Override
    public final int d() {
        int size = c;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += k1.r_2
                    .F0(1, window == null ?
                            ChildRecord.DEFAULT_INSTANCE : window);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += k1.r_2
                    .P0(2);
        }
        // Each element is sized with its own field-3 key, matching a(), which writes one field per
        // element.
        for (int i = 0; i < counters_.size(); i++) {
            size += k1.r_2
                    .F0(3, (k1.j0_2) counters_.get(i));
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += k1.r_2
                    .P0(4);
        }
        for (int i = 0; i < samples_.size(); i++) {
            size += k1.r_2
                    .F0(5, (k1.j0_2) samples_.get(i));
        }
        size += b.e();
        c = size;
        return size;
    }

    @Override
    public final Object c(
            int method,
            Object arg0, Object arg1) {
        switch (FieldSwitchMap.methodIndices[method - 1]) {
            case 1:
                return new Schedule();
            case 4:
                return new ScheduleBuilder(DEFAULT_INSTANCE);
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freeze the repeated fields.
                ((k1.i_2) counters_).a = false;
                ((k1.i_2) samples_).a = false;
                // After this, a parse that meets tag 26 or 42 first replaces that list with
                // k1.c0_2.i(list), because the check before each add tests this flag.
                return null;
            // window goes through visitor.k without presence flags, and the lists go through
            // visitor.e, which takes no flags at all. Only the two booleans pass their bits.
            case 5: {
                k1.b0_2 visitor =
                        (k1.b0_2) arg0;
                Schedule other = (Schedule) arg1;
                window =
                        (ChildRecord) visitor.k(
                                window, other.window);
                recurring = visitor.c(
                        ((bitField & 0x00000002) == 0x00000002), recurring,
                        ((other.bitField & 0x00000002) == 0x00000002), other.recurring);
                counters_ = visitor.e(counters_,
                        other.counters_);
                overnight = visitor.c(
                        ((bitField & 0x00000004) == 0x00000004), overnight,
                        ((other.bitField & 0x00000004) == 0x00000004), other.overnight);
                samples_ = visitor.e(samples_,
                        other.samples_);
                // Bits are OR'ed only for k1.a0_2.a, and since the lists have no bits, this
                // changes only the singular fields.
                if (visitor == k1.a0_2.a) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case 6: {
                boolean done = false;
                k1.n_2 input =
                        (k1.n_2) arg0;
                k1.t_2 extensionRegistry =
                        (k1.t_2) arg1;
                // Tags are field<<3|wire type: 10 is window, 16 = 2<<3|0 is recurring, 26 = 3<<3|2
                // is counters_, 32 is overnight and 42 = 5<<3|2 is samples_.
                while (!done) {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // When bit 0x1 is already set, a second window on the wire is
                                // merged into the first through a builder from window.p(). The
                                // first window is kept as it was read.
                                k1.v_2 subBuilder = null;
                                if (((bitField & 0x00000001) == 0x00000001)) {
                                    subBuilder = (ChildBuilder) window.p();
                                }
                                window = (ChildRecord) input.c(
                                        ChildRecord.DEFAULT_INSTANCE.n(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.c(window);
                                    window = (ChildRecord) subBuilder.e();
                                }

                                bitField |= 0x00000001;
                                break;
                            }
                            case 16: {
                                bitField |= 0x00000002;
                                recurring = input.o();
                                break;
                            }
                            case 26: {
                                // If the current list's flag a is false, the list is replaced by
                                // k1.c0_2.i(counters_) and the new element goes into that result;
                                // otherwise the element is added in place.
                                if (!((k1.i_2) counters_).a) {
                                    counters_ = k1.c0_2.i(
                                            counters_);
                                }
                                // counters_ elements are parsed as Record and samples_
                                // elements as MetricSample. a() only casts both to k1.j0_2.
                                counters_.add(
                                        (Record) input.c(Record.DEFAULT_INSTANCE.n(), extensionRegistry));
                                break;
                            }
                            case 32: {
                                bitField |= 0x00000004;
                                overnight = input.o();
                                break;
                            }
                            case 42: {
                                if (!((k1.i_2) samples_).a) {
                                    samples_ = k1.c0_2.i(
                                            samples_);
                                }
                                samples_.add(
                                        (MetricSample) input.c(MetricSample.DEFAULT_INSTANCE.n(), extensionRegistry));
                                break;
                            }
                            // Any other tag goes to l(), and a false result stops reading.
                            default: {
                                if (!l(
                                        tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (k1.i0_2 e) {
                        // Both failures leave as RuntimeException, and an IOException is first
                        // turned into a k1.i0_2 that carries its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new k1.i0_2(
                                        e.getMessage()));
                    }
                }
            }
            // The parse loop falls through here, so the method ends by returning DEFAULT_INSTANCE.
            case 7:
                break;
            case 8: {
                // The inner null check under the class lock keeps a single k1.w_2 per class, and
                // the volatile field publishes it to other threads.
                if (PARSER == null) {
                    synchronized (Schedule.class) {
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

    public static final Schedule DEFAULT_INSTANCE;

    static {
        // Class initialization builds DEFAULT_INSTANCE and calls o() on it before c() can return
        // it.
        DEFAULT_INSTANCE = new Schedule();
        DEFAULT_INSTANCE.o();
    }

    public static volatile k1.w_2
            PARSER;
}
