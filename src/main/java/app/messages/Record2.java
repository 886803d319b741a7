/*
 * A message record holds a nested ChildRecord, a list of strings and five single-valued fields;
 * the child and each single-valued field have a presence bit in bitField. Writing (a) and sizing
 * (d) walk the present fields in ascending field-number order, and d caches its total in c. The c
 * method is one entry point whose invocation number, mapped through FieldSwitchMap.methodIndices,
 * selects one of several operations: creating an instance, returning the default, clearing the
 * list flag, making a builder, merging another record, parsing input, or returning the shared
 * parser.
 */
package app.messages;

import java.io.IOException;

public final class Record2 extends k1.c0_2 {
    public static volatile k1.w_2 PARSER;
    public static final Record2 DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 child, 2 name, 4 timestamp, 8 code, 16 enabled, 32 priority; items has no
     * bit and is written once per element.
     */
    public int bitField;

    public ChildRecord child;
    public boolean enabled;
    public int code;
    public int priority;
    public long timestamp;
    /**
     * Starts as k1.l0_2.c; parsing swaps it for k1.c0_2.i(items) before adding whenever its i_2
     * flag a is false.
     */
    public k1.g0_2 items = k1.l0_2.c;
    public String name = "";

    /**
     * Writes the child as field 1 (substituting the default instance if the bit is set but child
     * is null), each item as field 2, then each set scalar as fields 4 to 8, and passes output to
     * b.c last.
     */
    @Override
    public final void a(k1.r_2 output) throws IOException {
        if ((this.bitField & 1) == 1) {
            ChildRecord child = this.child;
            if (child == null) {
                child = ChildRecord.DEFAULT_INSTANCE;
            }
            output.A0(1, child);
        }

        for (int i = 0; i < this.items.size(); ++i) {
            output.y0(2, (String)this.items.get(i));
        }

        if ((this.bitField & 2) == 2) {
            output.y0(4, this.name);
        }

        if ((this.bitField & 4) == 4) {
            output.x0(5, this.timestamp);
        }

        if ((this.bitField & 8) == 8) {
            output.J0(6, this.code);
        }

        if ((this.bitField & 16) == 16) {
            output.B0(7, this.enabled);
        }

        if ((this.bitField & 32) == 32) {
            output.J0(8, this.priority);
        }

        this.b.c(output);
    }

    /**
     * Returns c when it is not -1; otherwise sums the sizes of present fields, stores the sum in c
     * and returns it, so later calls skip the fields.
     */
    @Override
    public final int d() {
        int size = this.c;
        if (size != -1) {
            return size;
        } else {
            int childSize = (this.bitField & 1) == 1 ? k1.r_2.F0(1, this.child == null ? ChildRecord.DEFAULT_INSTANCE : this.child) : 0;
            int itemsSize = 0;

            for (int i = 0; i < this.items.size(); ++i) {
                itemsSize += k1.r_2.H0((String) this.items.get(i));
            }

            // H0 gets only the string, not field number 2, and items.size() adds one per item:
            // three items add 3 on top of their H0 sums.
            int total = childSize + itemsSize + this.items.size();
            if ((this.bitField & 2) == 2) {
                total += k1.r_2.D0(4, this.name);
            }

            if ((this.bitField & 4) == 4) {
                total += k1.r_2.L0(5, this.timestamp);
            }

            if ((this.bitField & 8) == 8) {
                total += k1.r_2.N0(6, this.code);
            }

            if ((this.bitField & 16) == 16) {
                // P0 is given only the field number, so this term is the same for true and false.
                total += k1.r_2.P0(7);
            }

            if ((this.bitField & 32) == 32) {
                total += k1.r_2.N0(8, this.priority);
            }

            int result = total + this.b.e();
            this.c = result;
            return result;
        }
    }

    /**
     * Rejects invocation 0, then reads FieldSwitchMap.methodIndices[invocation - 1]; for example
     * invocation 3 reads slot 2, which holds 6, and runs the parse branch. A slot holding zero
     * reaches default.
     */
    @Override
    public final Object c(int invocation, Object arg0, Object arg1) {
        if (invocation == 0) {
            throw new NullPointerException();
        }
        // Dispatch on the requested operation.
        switch (FieldSwitchMap.methodIndices[invocation - 1]) {
            case 1:
                return new Record2();
            case 2:
                return DEFAULT_INSTANCE;
            // Clears the list's a flag, which the field-2 parse path checks to decide whether to
            // replace the list before adding.
            case 3:
                ((k1.i_2) this.items).a = false;
                return null;
            case 4:
                return new PendingScheduleBuilder(DEFAULT_INSTANCE);
            // Merges arg1 into this through the visitor. Both sides' presence bits are read before
            // each assignment, and bitField is OR-ed only at the end and only for k1.a0_2.a, so
            // every visitor call sees this record's original bits; child and items are passed
            // without bits.
            case 5:
                k1.b0_2 visitor = (k1.b0_2)arg0;
                Record2 record2 = (Record2)arg1;
                this.child = (ChildRecord)visitor.k(this.child, record2.child);
                this.items = visitor.e(this.items, record2.items);
                boolean hasName = (this.bitField & 2) == 2;
                String currentName = this.name;
                boolean otherHasName = (record2.bitField & 2) == 2;
                this.name = visitor.a(currentName, record2.name, hasName, otherHasName);
                boolean hasTimestamp = (this.bitField & 4) == 4;
                long currentTimestamp = this.timestamp;
                boolean otherHasTimestamp = (record2.bitField & 4) == 4;
                this.timestamp = visitor.a(hasTimestamp, currentTimestamp, record2.timestamp, otherHasTimestamp);
                boolean hasCode = (this.bitField & 8) == 8;
                int currentCode = this.code;
                boolean otherHasCode = (record2.bitField & 8) == 8;
                this.code = visitor.l(currentCode, record2.code, hasCode, otherHasCode);
                boolean hasEnabled = (this.bitField & 16) == 16;
                boolean currentEnabled = this.enabled;
                boolean otherHasEnabled = (record2.bitField & 16) == 16;
                this.enabled = visitor.c(hasEnabled, currentEnabled, otherHasEnabled, record2.enabled);
                boolean hasPriority = (this.bitField & 32) == 32;
                int currentPriority = this.priority;
                boolean otherHasPriority = (record2.bitField & 32) == 32;
                this.priority = visitor.l(currentPriority, record2.priority, hasPriority, otherHasPriority);
                if (visitor == k1.a0_2.a) {
                    this.bitField |= record2.bitField;
                }

                return this;
            // Fills this record from arg0, with arg1 as the registry for the nested child, but
            // returns DEFAULT_INSTANCE. Each tag is its field number times eight plus a small
            // value: 10 = 1*8+2 for child, 34 = 4*8+2 for name, 40 = 5*8+0 for timestamp.
            case 6:
                k1.n_2 input = (k1.n_2)arg0;
                k1.t_2 registry = (k1.t_2)arg1;
                boolean done = false;
                // Read tagged fields until the end of input or an unhandled tag.
                while (!done) {
                    // k1.i0_2 is wrapped in RuntimeException, an IOException's message is first
                    // rewrapped as k1.i0_2, and any other Throwable is rethrown unchanged.
                    try {
                        int tag = input.a();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Merge into the child already read, if any.
                            k1.v_2 childBuilder = null;
                            // A repeated field 1 is combined with the earlier child through its
                            // builder rather than replacing it; p() must return a ChildBuilder or
                            // the cast fails.
                            if ((this.bitField & 1) == 1) {
                                childBuilder = (ChildBuilder) this.child.p();
                            }

                            ChildRecord parsedChild = (ChildRecord) input.c(ChildRecord.DEFAULT_INSTANCE.n(), registry);
                            this.child = parsedChild;
                            if (childBuilder != null) {
                                childBuilder.c(parsedChild);
                                this.child = (ChildRecord) childBuilder.e();
                            }

                            this.bitField |= 1;
                        } else if (tag == 18) {
                            String item = input.p();
                            k1.g0_2 currentItems = this.items;
                            if (!((k1.i_2) currentItems).a) {
                                this.items = k1.c0_2.i(currentItems);
                            }

                            this.items.add(item);
                        } else if (tag == 34) {
                            String parsedName = input.p();
                            this.bitField |= 2;
                            this.name = parsedName;
                        } else if (tag == 40) {
                            this.bitField |= 4;
                            this.timestamp = input.t();
                        } else if (tag == 48) {
                            this.bitField |= 8;
                            this.code = input.r();
                        } else if (tag == 56) {
                            this.bitField |= 16;
                            this.enabled = input.o();
                        } else if (tag == 64) {
                            this.bitField |= 32;
                            this.priority = input.r();
                        } else if (!this.l(tag, input)) {
                            done = true;
                        }
                    } catch (k1.i0_2 parseError) {
                        throw new RuntimeException(parseError);
                    } catch (IOException ioError) {
                        throw new RuntimeException(new k1.i0_2(ioError.getMessage()));
                    } catch (Throwable error) {
                        throw error;
                    }
                }

                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            // Creates the shared parser lazily with double-checked locking; because PARSER is
            // volatile, the unsynchronised first check sees a fully built object.
            case 8:
                if (PARSER == null) {
                    synchronized(Record2.class) {
                        if (PARSER == null) {
                            PARSER = new k1.w_2(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Record2 instance = new Record2();
        DEFAULT_INSTANCE = instance;
        instance.o();
    }
}
