/*
 * PageInfo is a message with an optional nested ChildRecord at field 1 and six optional scalar and
 * string fields at numbers 6 to 11, each with a presence bit in bits. dynamicMethod, routed
 * through ExtensionRegistrySwitch.methodIndices, covers instance and builder creation, Visitor
 * merging, parsing from a ProtoReader and the lazily built parser. newBuilder starts a
 * PageInfoBuilder from the default instance. writeTo and getSerializedSize emit and count only
 * fields whose bit is set, with unknown fields last. Field 6 is checked against AdFormat before it
 * is stored.
 */
package app.messages;

import java.io.IOException;
import app.runtime.AdUnit;
import app.runtime.CorruptDataException;
import app.runtime.DefaultHandle;
import app.runtime.ExtensionRegistry;
import app.runtime.LogConfig;
import app.runtime.ProtoReader;
import app.runtime.Visitor;
import app.runtime.Visitors;

public final class PageInfo extends AdUnit {
    /**
     * Frozen in the static block; returned by cases 2, 6 and 7 and wrapped by the parser in case
     * 8.
     */
    public static final PageInfo DEFAULT_INSTANCE;
    public static volatile DefaultHandle PARSER = null;
    /**
     * Presence bits: 1 source_ (field 1), 2 requestId_ (6), 4 position_ (7), 8 enabled_ (8), 16
     * currentUrl_ (9), 32 offset_ (10), 64 limit_ (11). After field 1 the bits do not follow field
     * numbers.
     */
    public int bits;
    public String currentUrl_ = "";
    /**
     * Starts at -1 rather than 0; while bit 2 is clear it is neither written nor counted.
     */
    public int requestId_ = -1;
    /**
     * Starts null; serialization uses ChildRecord.DEFAULT_INSTANCE when bit 1 is set but this is
     * still null.
     */
    public ChildRecord source_;
    public int position_;
    public boolean enabled_;
    public int offset_;
    public int limit_;

    public PageInfo() {
    }

    public static PageInfoBuilder newBuilder() {
        // The builder starts from DEFAULT_INSTANCE, whose bits are all zero.
        return (PageInfoBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, Object arg0, Object arg1) {
        if (i == 0) {
            throw null;
        }
        // An index of zero throws a NullPointerException; others are shifted down by one into the
        // lookup table.
        switch (ExtensionRegistrySwitch.methodIndices[i - 1]) {
            case 1:
                return new PageInfo();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new PageInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                Visitor visitor = (Visitor) arg0;
                PageInfo other = (PageInfo) arg1;
                // The nested message merges with no presence flags; each other field passes both
                // sides' bits.
                this.source_ = (ChildRecord) visitor.visitMessage(this.source_, other.source_);
                this.requestId_ = visitor.visitInt(this.requestId_, other.requestId_, (this.bits & 2) == 2, (other.bits & 2) == 2);
                this.position_ = visitor.visitInt(this.position_, other.position_, (this.bits & 4) == 4, (other.bits & 4) == 4);
                // visitBoolean takes (this present, this value, other present, other value), an
                // order unlike visitInt.
                this.enabled_ = visitor.visitBoolean((this.bits & 8) == 8, this.enabled_, (other.bits & 8) == 8, other.enabled_);
                this.currentUrl_ = visitor.visitString(this.currentUrl_, other.currentUrl_, (this.bits & 16) == 16, (other.bits & 16) == 16);
                this.offset_ = visitor.visitInt(this.offset_, other.offset_, (this.bits & 32) == 32, (other.bits & 32) == 32);
                this.limit_ = visitor.visitInt(this.limit_, other.limit_, (this.bits & 64) == 64, (other.bits & 64) == 64);
                // Bits from other are ORed in only for Visitors.INSTANCE.
                if (visitor == Visitors.INSTANCE) {
                    this.bits |= other.bits;
                }
                return this;
            case 6:
                ProtoReader reader = (ProtoReader) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = reader.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 length-delimited (1 << 3 | 2); a repeat is merged
                            // into the earlier value through its builder.
                            if (tag == 10) {
                                ChildBuilder subBuilder = null;
                                if ((this.bits & 1) == 1) {
                                    subBuilder = (ChildBuilder) this.source_.toBuilder();
                                }
                                ChildRecord parsedSource = (ChildRecord) reader.readMessage(ChildRecord.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                this.source_ = parsedSource;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsedSource);
                                    this.source_ = (ChildRecord) subBuilder.buildPartial();
                                }
                                this.bits |= 1;
                            } else if (tag == 48) {
                                // Tag 48 is field 6 as a varint (6 << 3 | 0).
                                int rawValue = reader.readInt32();
                                // unknown enum values are kept as unknown fields
                                if (AdFormat.forNumber(rawValue) == null) {
                                    // mergeVarintField records the raw number under field 6,
                                    // leaving bit 2 and requestId_ as they were.
                                    mergeVarintField(6, rawValue);
                                } else {
                                    this.bits |= 2;
                                    this.requestId_ = rawValue;
                                }
                            } else if (tag == 56) {
                                this.bits |= 4;
                                // Tag 56 is field 7 and 64 is field 8 as varints.
                                this.position_ = reader.readInt32();
                            } else if (tag == 64) {
                                this.bits |= 8;
                                this.enabled_ = reader.readBool();
                            } else if (tag == 74) {
                                // Tag 74 is field 9 length-delimited (9 << 3 | 2).
                                String serialized = reader.readString();
                                this.bits |= 16;
                                this.currentUrl_ = serialized;
                            } else if (tag == 80) {
                                // Tags 80 and 88 are fields 10 and 11 as varints.
                                this.bits |= 32;
                                this.offset_ = reader.readInt32();
                            } else if (tag == 88) {
                                this.bits |= 64;
                                this.limit_ = reader.readInt32();
                            } else if (!parseUnknownField(tag, reader)) {
                                // An unknown tag that parseUnknownField rejects ends parsing.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (CorruptDataException e) {
                        // Errors leave unchecked; an IOException is first turned into a
                        // CorruptDataException with its message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new CorruptDataException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Parsed values stay in this instance; the default instance is returned.
                return DEFAULT_INSTANCE;
            case 7:
                break;
            case 8:
                // Double-checked: the second null test inside the lock stops a second parser from
                // being built.
                if (PARSER == null) {
                    synchronized (PageInfo.class) {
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
        // Frozen before case 8 can wrap it in the parser.
        PageInfo defaultInstance = new PageInfo();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    @Override
    public final void writeTo(LogConfig output) throws IOException {
        // Each field is written only with its bit set; the nested message falls back to
        // ChildRecord.DEFAULT_INSTANCE when null.
        if ((this.bits & 1) == 1) {
            ChildRecord source = this.source_;
            if (source == null) {
                source = ChildRecord.DEFAULT_INSTANCE;
            }
            output.writeMessage(1, source);
        }
        if ((this.bits & 2) == 2) {
            // requestId_ goes out as a plain int32 under field 6.
            output.writeInt32(6, this.requestId_);
        }
        if ((this.bits & 4) == 4) {
            output.writeInt32(7, this.position_);
        }
        if ((this.bits & 8) == 8) {
            output.writeBool(8, this.enabled_);
        }
        if ((this.bits & 16) == 16) {
            output.writeString(9, this.currentUrl_);
        }
        if ((this.bits & 32) == 32) {
            output.writeInt32(10, this.offset_);
        }
        if ((this.bits & 64) == 64) {
            output.writeInt32(11, this.limit_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size;
        int size2 = this.memoizedSize;
        // -1 means not yet computed; otherwise the cached total is returned unchanged.
        if (size2 != -1) {
            return size2;
        }
        if ((this.bits & 1) == 1) {
            ChildRecord source = this.source_;
            if (source == null) {
                source = ChildRecord.DEFAULT_INSTANCE;
            }
            size = 0 + LogConfig.computeMessageSize(1, source);
        } else {
            size = 0;
        }
        if ((this.bits & 2) == 2) {
            size += LogConfig.computeEnumSize(6, this.requestId_);
        }
        if ((this.bits & 4) == 4) {
            size += LogConfig.computeInt32Size(7, this.position_);
        }
        if ((this.bits & 8) == 8) {
            // Only the field number is passed, so the size of field 8 does not depend on enabled_.
            size += LogConfig.computeBoolSize(8);
        }
        if ((this.bits & 16) == 16) {
            size += LogConfig.computeStringSize(9, this.currentUrl_);
        }
        if ((this.bits & 32) == 32) {
            size += LogConfig.computeInt32Size(10, this.offset_);
        }
        if ((this.bits & 64) == 64) {
            size += LogConfig.computeInt32Size(11, this.limit_);
        }
        // Unknown fields are added after all known fields, and the total is cached in
        // memoizedSize.
        int size3 = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }
}
