/*
 * ServerConfig is a message of eleven optional string, int and boolean fields, each with its own
 * presence bit. dynamicMethod, routed through ExtensionRegistrySwitch.methodIndices, creates
 * instances and a SharedBuilder, merges another ServerConfig through a Visitor, parses from a
 * ProtoReader and builds the parser lazily. Parsing sets a field and its bit for each tag, except
 * that field 6 keeps only a small set of accepted numbers. writeTo and getSerializedSize walk the
 * bits from 1 to 1024, then add the unknown fields.
 */
package app.messages;

import java.io.IOException;
import app.proto.SharedBuilder;
import app.runtime.AdUnit;
import app.runtime.CorruptDataException;
import app.runtime.DefaultHandle;
import app.runtime.LogConfig;
import app.runtime.ProtoReader;
import app.runtime.Visitor;
import app.runtime.Visitors;

/**
 * Message with ten optional fields numbered 1 to 10. Presence bit 1 is revision_ and each later
 * bit doubles in field order, up to 512 for verbose_, the same in merge, parse, write and size.
 * Field 11, title_, follows with bit 1024.
 */
public final class ServerConfig extends AdUnit {
    /**
     * Frozen in the static block; returned by cases 2, 6 and 7 and wrapped by the parser in case
     * 8.
     */
    public static final ServerConfig DEFAULT_INSTANCE;
    /**
     * Built lazily in case 8 under a lock on the class; volatile so that readers see it fully
     * constructed.
     */
    public static volatile DefaultHandle PARSER = null;
    /**
     * Zero on a new instance, so nothing is written or counted until a bit is set.
     */
    public int bits;
    /**
     * Field 6, bit 32; when parsed it is stored only for 0, 1, 3 or 4.
     */
    public int mode_;
    public String text_ = "";
    public String cancelLabel_ = "";
    public String okLabel_ = "";
    /**
     * Presence is bit 16, the bit hasPackageName tests.
     */
    public String packageName_ = "";
    /**
     * Field 7, bit 64; any int is accepted.
     */
    public int colorScheme_;
    public int revision_;
    public boolean launcherOnly_;
    /**
     * Field 9, bit 256.
     */
    public int discardDelay_;
    public boolean verbose_;
    /**
     * Field 11, bit 1024: the app alert's title (notification style).
     */
    public String title_ = "";

    public ServerConfig() {
    }

    @Override
    public final Object dynamicMethod(int i, Object arg0, Object arg1) {
        if (i == 0) {
            throw null;
        }
        // z is the stop flag of the parse loop, declared ahead of the switch; only case 6 uses it.
        boolean z = false;
        switch (ExtensionRegistrySwitch.methodIndices[i - 1]) {
            case 1:
                return new ServerConfig();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                // The builder receives two int arguments as they stand, not the default instance.
                return new SharedBuilder(7, 0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                ServerConfig other = (ServerConfig) arg1;
                // visitString and visitInt take (this value, other value, this present, other
                // present).
                this.revision_ = visitor.visitInt(this.revision_, other.revision_, (this.bits & 1) == 1, (other.bits & 1) == 1);
                this.text_ = visitor.visitString(this.text_, other.text_, (this.bits & 2) == 2, (other.bits & 2) == 2);
                this.cancelLabel_ = visitor.visitString(this.cancelLabel_, other.cancelLabel_, (this.bits & 4) == 4, (other.bits & 4) == 4);
                this.okLabel_ = visitor.visitString(this.okLabel_, other.okLabel_, (this.bits & 8) == 8, (other.bits & 8) == 8);
                // hasPackageName tests the same bit 16 as the inline checks, so packageName_ merges
                // like the other strings.
                this.packageName_ = visitor.visitString(this.packageName_, other.packageName_, hasPackageName(), other.hasPackageName());
                this.mode_ = visitor.visitInt(this.mode_, other.mode_, (this.bits & 32) == 32, (other.bits & 32) == 32);
                this.colorScheme_ = visitor.visitInt(this.colorScheme_, other.colorScheme_, (this.bits & 64) == 64, (other.bits & 64) == 64);
                // visitBoolean takes (this present, this value, other present, other value), an
                // order unlike visitInt.
                this.launcherOnly_ = visitor.visitBoolean((this.bits & 128) == 128, this.launcherOnly_, (other.bits & 128) == 128, other.launcherOnly_);
                this.discardDelay_ = visitor.visitInt(this.discardDelay_, other.discardDelay_, (this.bits & 256) == 256, (other.bits & 256) == 256);
                this.verbose_ = visitor.visitBoolean((this.bits & 512) == 512, this.verbose_, (other.bits & 512) == 512, other.verbose_);
                this.title_ = visitor.visitString(this.title_, other.title_, (this.bits & 1024) == 1024, (other.bits & 1024) == 1024);
                // Bits from other are ORed in only for Visitors.INSTANCE; other visitors leave
                // this.bits unchanged.
                if (visitor == Visitors.INSTANCE) {
                    this.bits |= other.bits;
                }
                return this;
            case 6:
                ProtoReader reader = (ProtoReader) arg0;
                while (!z) {
                    try {
                        // Tags are field << 3 | wire type. 8 is field 1 as a varint, 18 to 42 are
                        // fields 2 to 5 length-delimited, and 90 is field 11 length-delimited.
                        int tag = reader.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.bits |= 1;
                                this.revision_ = reader.readInt32();
                            } else if (tag == 18) {
                                String serialized = reader.readString();
                                this.bits |= 2;
                                this.text_ = serialized;
                            } else if (tag == 26) {
                                String serialized2 = reader.readString();
                                this.bits |= 4;
                                this.cancelLabel_ = serialized2;
                            } else if (tag == 34) {
                                String serialized3 = reader.readString();
                                this.bits |= 8;
                                this.okLabel_ = serialized3;
                            } else if (tag == 42) {
                                String serialized4 = reader.readString();
                                this.bits |= 16;
                                this.packageName_ = serialized4;
                            } else if (tag == 48) {
                                // Tag 48 is field 6 as a varint.
                                int rawValue = reader.readInt32();
                                // only known mode values are kept; others go to the unknown fields
                                if (rawValue == 0 || rawValue == 1 || rawValue == 3 || rawValue == 4) {
                                    this.bits |= 32;
                                    this.mode_ = rawValue;
                                } else {
                                    // mergeVarintField keeps the rejected number under field 6
                                    // while bit 32 and mode_ stay as they were. For example,
                                    // rawValue 2 never reaches mode_.
                                    mergeVarintField(6, rawValue);
                                }
                            } else if (tag == 56) {
                                this.bits |= 64;
                                // Tag 56 is field 7 as a varint.
                                this.colorScheme_ = reader.readInt32();
                            } else if (tag == 64) {
                                this.bits |= 128;
                                // Tags 64 and 80 are the bools of fields 8 and 10; 72 is field 9.
                                this.launcherOnly_ = reader.readBool();
                            } else if (tag == 72) {
                                this.bits |= 256;
                                this.discardDelay_ = reader.readInt32();
                            } else if (tag == 80) {
                                this.bits |= 512;
                                this.verbose_ = reader.readBool();
                            } else if (tag == 90) {
                                String serialized5 = reader.readString();
                                this.bits |= 1024;
                                this.title_ = serialized5;
                            } else if (!parseUnknownField(tag, reader)) {
                                // An unknown tag that parseUnknownField rejects ends parsing, as
                                // tag 0 does.
                                z = true;
                            }
                        } else {
                            z = true;
                        }
                    } catch (CorruptDataException e) {
                        // A CorruptDataException is wrapped unchecked; an IOException is first
                        // turned into one with its message.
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
                // The second null test inside the lock stops two threads that both saw null from
                // each building a parser.
                if (PARSER == null) {
                    synchronized (ServerConfig.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultHandle(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only from case 7, which breaks out of the switch.
        return DEFAULT_INSTANCE;
    }

    static {
        // Frozen before case 8 can wrap it in the parser.
        ServerConfig defaultInstance = new ServerConfig();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    @Override
    public final void writeTo(LogConfig output) throws IOException {
        // Fields are written in number order from 1 to 11, each only while its bit is set.
        if ((this.bits & 1) == 1) {
            output.writeInt32(1, this.revision_);
        }
        if ((this.bits & 2) == 2) {
            output.writeString(2, this.text_);
        }
        if ((this.bits & 4) == 4) {
            output.writeString(3, this.cancelLabel_);
        }
        if ((this.bits & 8) == 8) {
            output.writeString(4, this.okLabel_);
        }
        if ((this.bits & 16) == 16) {
            output.writeString(5, this.packageName_);
        }
        if ((this.bits & 32) == 32) {
            // mode_ goes out as a plain int32 under field 6.
            output.writeInt32(6, this.mode_);
        }
        if ((this.bits & 64) == 64) {
            output.writeInt32(7, this.colorScheme_);
        }
        if ((this.bits & 128) == 128) {
            output.writeBool(8, this.launcherOnly_);
        }
        if ((this.bits & 256) == 256) {
            output.writeInt32(9, this.discardDelay_);
        }
        if ((this.bits & 512) == 512) {
            output.writeBool(10, this.verbose_);
        }
        if ((this.bits & 1024) == 1024) {
            output.writeString(11, this.title_);
        }
        // Unknown fields always come after field 11.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size;
        // -1 means not yet computed; after the first call the cached total is returned without
        // walking the bits.
        int size2 = this.memoizedSize;
        if (size2 != -1) {
            return size2;
        }
        // size3 is overwritten at the bit-512 step on either branch, so from there it carries the
        // running total that size built up.
        int size3 = 0;
        if ((this.bits & 1) == 1) {
            size = 0 + LogConfig.computeInt32Size(1, this.revision_);
        } else {
            size = 0;
        }
        if ((this.bits & 2) == 2) {
            size += LogConfig.computeStringSize(2, this.text_);
        }
        if ((this.bits & 4) == 4) {
            size += LogConfig.computeStringSize(3, this.cancelLabel_);
        }
        if ((this.bits & 8) == 8) {
            size += LogConfig.computeStringSize(4, this.okLabel_);
        }
        if ((this.bits & 16) == 16) {
            size += LogConfig.computeStringSize(5, this.packageName_);
        }
        if ((this.bits & 32) == 32) {
            size += LogConfig.computeEnumSize(6, this.mode_);
        }
        if ((this.bits & 64) == 64) {
            size += LogConfig.computeInt32Size(7, this.colorScheme_);
        }
        if ((this.bits & 128) == 128) {
            // Only the field number is passed, so the size does not depend on launcherOnly_.
            size += LogConfig.computeBoolSize(8);
        }
        if ((this.bits & 256) == 256) {
            size += LogConfig.computeInt32Size(9, this.discardDelay_);
        }
        if ((this.bits & 512) == 512) {
            // With bit 512 set, field 10 adds computeBoolSize(10) to the running total; otherwise
            // the total passes on unchanged.
            size3 = size + LogConfig.computeBoolSize(10);
        } else {
            size3 = size;
        }
        if ((this.bits & 1024) == 1024) {
            size3 += LogConfig.computeStringSize(11, this.title_);
        }
        // Unknown fields are added and the sum is cached in memoizedSize.
        int size4 = size3 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size4;
        return size4;
    }

    /**
     * Merge calls this for both sides, so it must test the same 0x10 bit that parse, write and
     * size use for packageName_.
     */
    public final boolean hasPackageName() {
        return (this.bits & 0x10) == 16;
    }
}
