/*
 * MetricSample is a message with seven optional fields, numbered 1 to 7, plus a repeated int field
 * 8 held in values. dynamicMethod picks its action through MetricsSwitch.methodIndices. Those
 * actions are instance and builder creation, freezing the values list, a Visitor merge, parsing
 * from a ProtoReader, and the lazily built parser. Parsing accepts field 8 either as one value per
 * tag or as a packed run. writeTo always emits one tag per value, and getSerializedSize counts it
 * the same way.
 */
package app.messages;

import java.io.IOException;
import app.runtime.AdUnit;
import app.runtime.CorruptDataException;
import app.runtime.DefaultHandle;
import app.runtime.IntArrayList;
import app.runtime.IntList;
import app.runtime.ListBase;
import app.runtime.LogConfig;
import app.runtime.ProtoReader;
import app.runtime.Visitor;
import app.runtime.Visitors;

public final class MetricSample extends AdUnit {
    public static final MetricSample DEFAULT_INSTANCE;
    public static volatile DefaultHandle PARSER = null;
    /**
     * Presence bits: 1 name_, 2 count, 4 timestamp, 8 flags, 16 label_, 32 duration, 64 priority.
     * values has no bit and is written whenever it is non-empty.
     */
    public int bits;
    public int count;
    public long duration;
    public int flags;
    public String name_ = "";
    public String label_ = "";
    public long timestamp;
    public int priority;
    /**
     * Starts as the shared IntArrayList.EMPTY; parsing swaps in a mutable copy before the first
     * add.
     */
    public IntList values = IntArrayList.EMPTY;

    public MetricSample() {
    }

    @Override
    public final Object dynamicMethod(int i, Object arg0, Object arg1) {
        if (i == 0) {
            throw null;
        }
        switch (MetricsSwitch.methodIndices[i - 1]) {
            case 1:
                return new MetricSample();
            case 2:
                return DEFAULT_INSTANCE;
            // Case 3 marks values unmodifiable, so later parsing must copy the list before adding
            // to it.
            case 3:
                ((ListBase) this.values).modifiable = false;
                return null;
            case 4:
                return new NamedBuilder(DEFAULT_INSTANCE);
            case 5:
                Visitor visitor = (Visitor) arg0;
                MetricSample other = (MetricSample) arg1;
                // visitString and visitInt take (this value, other value, this present, other
                // present).
                this.name_ = visitor.visitString(this.name_, other.name_, (this.bits & 1) == 1, (other.bits & 1) == 1);
                this.count = visitor.visitInt(this.count, other.count, (this.bits & 2) == 2, (other.bits & 2) == 2);
                // visitLong takes this side's presence flag first and the two values in the
                // middle, an order unlike visitInt; keep it when editing.
                this.timestamp = visitor.visitLong((this.bits & 4) == 4, this.timestamp, other.timestamp, (other.bits & 4) == 4);
                this.flags = visitor.visitInt(this.flags, other.flags, (this.bits & 8) == 8, (other.bits & 8) == 8);
                this.label_ = visitor.visitString(this.label_, other.label_, (this.bits & 16) == 16, (other.bits & 16) == 16);
                this.duration = visitor.visitLong((this.bits & 32) == 32, this.duration, other.duration, (other.bits & 32) == 32);
                this.priority = visitor.visitInt(this.priority, other.priority, (this.bits & 64) == 64, (other.bits & 64) == 64);
                // The repeated list is merged with no presence flags.
                this.values = visitor.visitIntList(this.values, other.values);
                // Bits from other are ORed in only for Visitors.INSTANCE.
                if (visitor == Visitors.INSTANCE) {
                    this.bits |= other.bits;
                }
                return this;
            case 6:
                ProtoReader reader = (ProtoReader) arg0;
                while (true) {
                    try {
                        // Each tag is field number << 3 | wire type. For example, 16 is field 2 as
                        // a varint (2 << 3 | 0), and 42 is field 5 length-delimited (5 << 3 | 2).
                        int tag = reader.readTag();
                        if (tag == 0) {
                            break;
                        } else if (tag == 10) {
                            String serialized = reader.readString();
                            this.bits |= 1;
                            this.name_ = serialized;
                        } else if (tag == 16) {
                            this.bits |= 2;
                            this.count = reader.readInt32();
                        } else if (tag == 24) {
                            this.bits |= 4;
                            this.timestamp = reader.readInt64();
                        } else if (tag == 32) {
                            this.bits |= 8;
                            this.flags = reader.readInt32();
                        } else if (tag == 42) {
                            String serialized2 = reader.readString();
                            this.bits |= 16;
                            this.label_ = serialized2;
                        } else if (tag == 48) {
                            this.bits |= 32;
                            this.duration = reader.readInt64();
                        } else if (tag == 56) {
                            this.bits |= 64;
                            this.priority = reader.readInt32();
                        } else if (tag == 64) {
                            // Tag 64 is one varint for field 8; a frozen or shared list is
                            // replaced by a mutable copy first.
                            if (!((ListBase) this.values).modifiable) {
                                this.values = AdUnit.mutableCopy(this.values);
                            }
                            ((IntArrayList) this.values).addInt(reader.readInt32());
                        } else if (tag == 66) {
                            // packed encoding of the repeated values
                            int oldLimit = reader.pushLimit(reader.readInt32());
                            // Tag 66 is field 8 packed. The length prefix becomes a read limit, so
                            // the inner loop stops at the end of the run. The copy is made only
                            // when the run has bytes, so an empty run leaves a frozen list
                            // untouched.
                            if (!((ListBase) this.values).modifiable && reader.getBytesUntilLimit() > 0) {
                                this.values = AdUnit.mutableCopy(this.values);
                            }
                            while (reader.getBytesUntilLimit() > 0) {
                                ((IntArrayList) this.values).addInt(reader.readInt32());
                            }
                            // Restoring the outer limit lets the tag loop carry on past the run.
                            reader.popLimit(oldLimit);
                        } else if (!parseUnknownField(tag, reader)) {
                            // An unknown tag that parseUnknownField rejects ends parsing, as tag 0
                            // does.
                            break;
                        }
                    } catch (CorruptDataException e2) {
                        // A CorruptDataException is wrapped unchecked; an IOException becomes a
                        // CorruptDataException with its message first.
                        throw new RuntimeException(e2);
                    } catch (IOException e3) {
                        throw new RuntimeException(new CorruptDataException(e3.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Parsed values are held in this instance; the default instance is what is
                // returned.
                return DEFAULT_INSTANCE;
            case 7:
                break;
            case 8:
                // The second null test inside the lock stops two threads that both saw null from
                // each building a parser.
                if (PARSER == null) {
                    synchronized (MetricSample.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultHandle(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only from case 7.
        return DEFAULT_INSTANCE;
    }

    static {
        // The frozen default instance is ready before case 8 can wrap it.
        MetricSample defaultInstance = new MetricSample();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    @Override
    public final void writeTo(LogConfig output) throws IOException {
        if ((this.bits & 1) == 1) {
            output.writeString(1, this.name_);
        }
        if ((this.bits & 2) == 2) {
            output.writeInt32(2, this.count);
        }
        if ((this.bits & 4) == 4) {
            output.writeInt64(3, this.timestamp);
        }
        if ((this.bits & 8) == 8) {
            output.writeInt32(4, this.flags);
        }
        if ((this.bits & 16) == 16) {
            output.writeString(5, this.label_);
        }
        if ((this.bits & 32) == 32) {
            output.writeInt64(6, this.duration);
        }
        if ((this.bits & 64) == 64) {
            output.writeInt32(7, this.priority);
        }
        // Each element gets its own field-8 tag, not a packed run.
        for (int i = 0; i < this.values.size(); i++) {
            output.writeInt32(8, ((IntArrayList) this.values).getInt(i));
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size;
        // -1 means not yet computed; otherwise the cached total is returned at once.
        int size2 = this.memoizedSize;
        if (size2 != -1) {
            return size2;
        }
        int size3 = 0;
        if ((this.bits & 1) == 1) {
            size = LogConfig.computeStringSize(1, this.name_) + 0;
        } else {
            size = 0;
        }
        if ((this.bits & 2) == 2) {
            size += LogConfig.computeInt32Size(2, this.count);
        }
        if ((this.bits & 4) == 4) {
            size += LogConfig.computeInt64Size(3, this.timestamp);
        }
        if ((this.bits & 8) == 8) {
            size += LogConfig.computeInt32Size(4, this.flags);
        }
        if ((this.bits & 16) == 16) {
            size += LogConfig.computeStringSize(5, this.label_);
        }
        if ((this.bits & 32) == 32) {
            size += LogConfig.computeInt64Size(6, this.duration);
        }
        if ((this.bits & 64) == 64) {
            size += LogConfig.computeInt32Size(7, this.priority);
        }
        // size3 sums only the varint bytes of the elements; their tags are added next.
        for (int i = 0; i < this.values.size(); i++) {
            size3 += LogConfig.computeInt32SizeNoTag(((IntArrayList) this.values).getInt(i));
        }
        // one tag byte per repeated value
        int size4 = size + size3 + (this.values.size() * 1);
        // For values [1, 300] the varint bytes are 1 + 2 = 3 and the two tags add 2, so 5 bytes.
        // The unknown fields are then added and the total cached.
        this.memoizedSize = this.unknownFields.getSerializedSize() + size4;
        return this.memoizedSize;
    }
}
