/*
 * Envelope2 is a message with one optional nested SyncOptions field, number 1, whose presence is
 * bit 1 of bits. dynamicMethod picks its action through MetricsSwitch.methodIndices. Those actions
 * are creating instances and builders, merging another Envelope2 through a Visitor, parsing from a
 * ProtoReader, and handing out the lazily built parser. writeTo and getSerializedSize emit and
 * count field 1 only while bit 1 is set, always followed by the unknown fields. The immutable
 * DEFAULT_INSTANCE from the static block backs the parser.
 */
package app.messages;

import java.io.IOException;
import app.proto.SharedBuilder;
import app.runtime.AdUnit;
import app.runtime.CorruptDataException;
import app.runtime.DefaultHandle;
import app.runtime.ExtensionRegistry;
import app.runtime.LogConfig;
import app.runtime.ProtoReader;
import app.runtime.Visitor;
import app.runtime.Visitors;

public final class Envelope2 extends AdUnit {
    public static final Envelope2 DEFAULT_INSTANCE;
    /**
     * Built lazily in case 8 under a lock on the class; volatile, so a thread that reads it as
     * non-null also sees it fully constructed.
     */
    public static volatile DefaultHandle PARSER = null;
    /**
     * Presence bits; only bit 1, for payload_, is used.
     */
    public int bits;
    /**
     * Starts null; writeTo and getSerializedSize substitute SyncOptions.DEFAULT_INSTANCE when bit
     * 1 is set but this is still null.
     */
    public SyncOptions payload_;

    public Envelope2() {
    }

    @Override
    public final Object dynamicMethod(int i, Object arg0, Object arg1) {
        if (i == 0) {
            // An index of zero throws a NullPointerException, because that is what throw null
            // does; any other index is shifted down by one to read the lookup table.
            throw null;
        }
        switch (MetricsSwitch.methodIndices[i - 1]) {
            case 1:
                return new Envelope2();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new SharedBuilder(2, 0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Envelope2 other = (Envelope2) arg1;
                // visitMessage gets no presence flags, so the payloads are combined whatever the
                // bits say.
                this.payload_ = (SyncOptions) visitor.visitMessage(this.payload_, other.payload_);
                // Presence bits from other are ORed in only for Visitors.INSTANCE; any other
                // visitor leaves this.bits as it was.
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
                        // Tag 0 ends input; tag 10 is field 1 with wire type 2 (1 << 3 | 2), a
                        // length-delimited message.
                        int tag = reader.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                EnvelopeBuilder subBuilder = null;
                                // If field 1 already arrived, a repeat is merged into it, not
                                // swapped in: the old value's builder takes mergeFrom of the new
                                // message and buildPartial becomes payload_.
                                if ((this.bits & 1) == 1) {
                                    subBuilder = (EnvelopeBuilder) this.payload_.toBuilder();
                                }
                                SyncOptions parsedPayload = (SyncOptions) reader.readMessage(SyncOptions.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                this.payload_ = parsedPayload;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsedPayload);
                                    this.payload_ = (SyncOptions) subBuilder.buildPartial();
                                }
                                this.bits |= 1;
                            } else if (!parseUnknownField(tag, reader)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (CorruptDataException e) {
                        // Parse errors leave as unchecked exceptions; an IOException is first
                        // wrapped in a CorruptDataException carrying the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new CorruptDataException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The parsed values live in this instance; the caller receives the default
                // instance.
                return DEFAULT_INSTANCE;
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (Envelope2.class) {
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
        // The default instance is frozen as the class loads, before case 8 can wrap it in the
        // parser.
        Envelope2 defaultInstance = new Envelope2();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    @Override
    public final void writeTo(LogConfig output) throws IOException {
        // Field 1 is written only while bit 1 is set.
        if ((this.bits & 1) == 1) {
            SyncOptions syncOptions = this.payload_;
            if (syncOptions == null) {
                syncOptions = SyncOptions.DEFAULT_INSTANCE;
            }
            output.writeMessage(1, syncOptions);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size;
        // A memoizedSize of -1 means not yet computed; the first result is cached and returned on
        // each later call.
        int size2 = this.memoizedSize;
        if (size2 != -1) {
            return size2;
        }
        if ((this.bits & 1) == 1) {
            SyncOptions syncOptions = this.payload_;
            if (syncOptions == null) {
                syncOptions = SyncOptions.DEFAULT_INSTANCE;
            }
            size = 0 + LogConfig.computeMessageSize(1, syncOptions);
        } else {
            size = 0;
        }
        int size3 = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }
}
