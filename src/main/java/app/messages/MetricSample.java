package app.messages;

import java.io.IOException;
import k1.c0_2;
import k1.i0_2;
import k1.w_2;
import k1.d0_2;
import k1.f0_2;
import k1.i_2;
import k1.r_2;
import k1.n_2;
import k1.b0_2;
import k1.a0_2;

/**
 * Message with seven optional scalars and one repeated int32 list, values. Presence bit 1 is name_
 * and each later bit doubles in field order, up to 64 for priority; values has no presence bit.
 */
public final class MetricSample extends c0_2 {
    public static final MetricSample DEFAULT_INSTANCE;
    public static volatile w_2 PARSER = null;
    public int bits;
    public int count;
    public long duration;
    public int flags;
    public String name_ = "";
    public String label_ = "";
    public long timestamp;
    public int priority;
    public f0_2 values = d0_2.d;

    public MetricSample() {
    }

    @Override
    public final Object c(int i, Object arg0, Object arg1) {
        // An index of zero throws NullPointerException; any other index is looked up at i - 1 in
        // FieldSwitchMap.methodIndices.
        if (i == 0) {
            throw null;
        }
        switch (FieldSwitchMap.methodIndices[i - 1]) {
            case 1:
                return new MetricSample();
            case 2:
                return DEFAULT_INSTANCE;
            // Freezes values, so any later parse must copy the list before adding to it.
            case 3:
                ((i_2) this.values).a = false;
                return null;
            case 4:
                return new NamedBuilder(DEFAULT_INSTANCE);
            case 5:
                // Each scalar merge passes both presence bits; values is merged with no presence
                // test at all.
                b0_2 visitor = (b0_2) arg0;
                MetricSample other = (MetricSample) arg1;
                this.name_ = visitor.a(this.name_, other.name_, (this.bits & 1) == 1, (other.bits & 1) == 1);
                this.count = visitor.l(this.count, other.count, (this.bits & 2) == 2, (other.bits & 2) == 2);
                this.timestamp = visitor.a((this.bits & 4) == 4, this.timestamp, other.timestamp, (other.bits & 4) == 4);
                this.flags = visitor.l(this.flags, other.flags, (this.bits & 8) == 8, (other.bits & 8) == 8);
                this.label_ = visitor.a(this.label_, other.label_, (this.bits & 16) == 16, (other.bits & 16) == 16);
                this.duration = visitor.a((this.bits & 32) == 32, this.duration, other.duration, (other.bits & 32) == 32);
                this.priority = visitor.l(this.priority, other.priority, (this.bits & 64) == 64, (other.bits & 64) == 64);
                this.values = visitor.j(this.values, other.values);
                // Presence bits are combined only for a0_2.a; any other visitor leaves
                // this.bits as it was.
                if (visitor == a0_2.a) {
                    this.bits |= other.bits;
                }
                return this;
            case 6:
                n_2 reader = (n_2) arg0;
                while (true) {
                    try {
                        // A tag is the field number shifted left three bits plus the wire type, so
                        // 10 is field 1 length-delimited and 16 is field 2 varint. A tag of 0 ends
                        // the loop.
                        int tag = reader.a();
                        if (tag == 0) {
                            break;
                        } else if (tag == 10) {
                            String serialized = reader.p();
                            this.bits |= 1;
                            this.name_ = serialized;
                        } else if (tag == 16) {
                            this.bits |= 2;
                            this.count = reader.r();
                        } else if (tag == 24) {
                            this.bits |= 4;
                            this.timestamp = reader.t();
                        } else if (tag == 32) {
                            this.bits |= 8;
                            this.flags = reader.r();
                        } else if (tag == 42) {
                            String serialized2 = reader.p();
                            this.bits |= 16;
                            this.label_ = serialized2;
                        } else if (tag == 48) {
                            this.bits |= 32;
                            this.duration = reader.t();
                        } else if (tag == 56) {
                            this.bits |= 64;
                            this.priority = reader.r();
                        } else if (tag == 64) {
                            // Tag 64 is one unpacked element of field 8; a frozen list is copied
                            // before the add.
                            if (!((i_2) this.values).a) {
                                this.values = c0_2.h(this.values);
                            }
                            ((d0_2) this.values).h(reader.r());
                        } else if (tag == 66) {
                            // packed encoding of the repeated values
                            int oldLimit = reader.e(reader.r());
                            // An empty packed run skips the copy, so a zero length leaves a frozen
                            // list untouched.
                            if (!((i_2) this.values).a && reader.s() > 0) {
                                this.values = c0_2.h(this.values);
                            }
                            while (reader.s() > 0) {
                                ((d0_2) this.values).h(reader.r());
                            }
                            // Restores the outer limit so the fields after the packed run are read
                            // normally.
                            reader.g(oldLimit);
                        } else if (!l(tag, reader)) {
                            break;
                        }
                    } catch (i0_2 e2) {
                        // Parse failures leave as unchecked exceptions; an IOException is first
                        // turned into i0_2 carrying its message.
                        throw new RuntimeException(e2);
                    } catch (IOException e3) {
                        throw new RuntimeException(new i0_2(e3.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The fields are filled into this instance; the return value is the shared
                // default.
                return DEFAULT_INSTANCE;
            case 7:
                break;
            case 8:
                // Double-checked creation. PARSER is volatile, so a thread that sees it non-null
                // also sees a fully built handle.
                if (PARSER == null) {
                    synchronized (MetricSample.class) {
                        if (PARSER == null) {
                            PARSER = new w_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        MetricSample defaultInstance = new MetricSample();
        DEFAULT_INSTANCE = defaultInstance;
        // The shared default is frozen here, before any caller can reach it.
        defaultInstance.o();
    }

    @Override
    public final void a(r_2 output) throws IOException {
        if ((this.bits & 1) == 1) {
            output.y0(1, this.name_);
        }
        if ((this.bits & 2) == 2) {
            output.J0(2, this.count);
        }
        if ((this.bits & 4) == 4) {
            output.x0(3, this.timestamp);
        }
        if ((this.bits & 8) == 8) {
            output.J0(4, this.flags);
        }
        if ((this.bits & 16) == 16) {
            output.y0(5, this.label_);
        }
        if ((this.bits & 32) == 32) {
            output.x0(6, this.duration);
        }
        if ((this.bits & 64) == 64) {
            output.J0(7, this.priority);
        }
        // values is written one element at a time under field 8, never packed.
        for (int i = 0; i < this.values.size(); i++) {
            output.J0(8, ((d0_2) this.values).g(i));
        }
        this.b.c(output);
    }

    @Override
    public final int d() {
        int size;
        int size2 = this.c;
        // -1 marks a size not yet computed; later calls return the stored value.
        if (size2 != -1) {
            return size2;
        }
        int size3 = 0;
        if ((this.bits & 1) == 1) {
            size = r_2.D0(1, this.name_) + 0;
        } else {
            size = 0;
        }
        if ((this.bits & 2) == 2) {
            size += r_2.N0(2, this.count);
        }
        if ((this.bits & 4) == 4) {
            size += r_2.L0(3, this.timestamp);
        }
        if ((this.bits & 8) == 8) {
            size += r_2.N0(4, this.flags);
        }
        if ((this.bits & 16) == 16) {
            size += r_2.D0(5, this.label_);
        }
        if ((this.bits & 32) == 32) {
            size += r_2.L0(6, this.duration);
        }
        if ((this.bits & 64) == 64) {
            size += r_2.N0(7, this.priority);
        }
        // Only the varint payloads are summed here. For values [1, 300] that is 1 + 2 = 3 bytes,
        // and one tag byte each below makes 5.
        for (int i = 0; i < this.values.size(); i++) {
            size3 += r_2.R0(((d0_2) this.values).g(i));
        }
        // one tag byte per repeated value
        int size4 = size + size3 + (this.values.size() * 1);
        this.c = this.b.e() + size4;
        return this.c;
    }
}
