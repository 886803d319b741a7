/*
 * Envelope carries an optional Header, two optional strings and an optional Settings2 meta,
 * through the same c dispatch used by Header and Batch. Merging in case 5 hands each field and
 * both objects' presence bits to the visitor. Parsing in case 6 fills fields from tags 10, 18, 26
 * and 34. a and d walk the fields in the same numeric order with the same null substitutions, so
 * the size d returns is built from the same field values that a emits. The shared w_2 parser is
 * built on first request and at most once.
 */
package app.proto;

import java.io.IOException;

import app.messages.RecordBuilder;
import app.messages.Settings2;
import k1.a0_2;
import k1.b0_2;
import k1.c0_2;
import k1.i0_2;
import k1.n_2;
import k1.r_2;
import k1.t_2;
import k1.w_2;

/**
 * Message with four optional fields. Bits 1, 2, 4 and 8 of bitField0_ mark header, name_,
 * previousLabel_ and meta as present, and a() and d() only emit fields whose bit is set.
 */
public final class Envelope extends c0_2 {
    public static volatile w_2 parser;

    public Header header;
    public Settings2 meta;

    /**
     * Empty by default; presence comes from bit 2, not from emptiness, so a name_ set to "" with
     * bit 2 on is still emitted.
     */
    public String name_ = "";
    public String previousLabel_ = "";

    public int bitField0_ = 0;

    static {
        Envelope envelope = new Envelope();
        defaultInstance = envelope;
        envelope.o();
    }

    public Envelope() {
    }

    public static final Envelope defaultInstance;

    /**
     * Dispatches on FieldSwitchMap.methodIndices[i - 1], so i must be 1 or more; any mapped value
     * outside 1 to 8 throws UnsupportedOperationException.
     */
    @Override
    public final Object c(int i, Object obj, Object obj2) {
        // Map the requested operation through the shared switch table.
        int[] methods = app.messages.FieldSwitchMap.methodIndices;
        if (i == 0) {
            throw null;
        }
        boolean done = false;
        switch (methods[i - 1]) {
            case 1:
                return new Envelope();
            case 2:
                return defaultInstance;
            case 3:
                // Returns null with no work; Envelope has no list whose flag a needs clearing,
                // unlike Batch and MeasurementBatch.
                return null;
            case 4:
                return new EnvelopeBuilder(defaultInstance);
            case 5:
                b0_2 visitor = (b0_2) obj;
                Envelope envelope = (Envelope) obj2;
                this.header = (Header) visitor.k(this.header, envelope.header);
                // bits and otherBits are read once before any visitor call, so the merged bit set
                // below comes from the values as they stood on entry.
                int bits = this.bitField0_;
                boolean hasName = (bits & 2) == 2;
                String str = this.name_;
                int otherBits = envelope.bitField0_;
                // visitor.a receives both values and both presence flags: bit 2 for name_ here,
                // bit 4 for previousLabel_ on the next line.
                this.name_ = visitor.a(str, envelope.name_, hasName, (otherBits & 2) == 2);
                this.previousLabel_ = visitor.a(this.previousLabel_, envelope.previousLabel_, (bits & 4) == 4, (otherBits & 4) == 4);
                this.meta = (Settings2) visitor.k(this.meta, envelope.meta);
                if (visitor == a0_2.a) {
                    // Only the a0_2.a visitor updates presence, by OR: 0b0011 here and 0b1100
                    // there give 0b1111.
                    this.bitField0_ = bits | otherBits;
                }
                return this;
            case 6:
                n_2 protoReader = (n_2) obj;
                t_2 extensionRegistry = (t_2) obj2;
                while (!done) {
                    try {
                        int readTag = protoReader.a();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            if ((this.bitField0_ & 1) == 1) {
                                EnvelopeBuilder envelopeBuilder = (EnvelopeBuilder) this.header.p();
                                this.header = (Header) protoReader.c(Header.defaultInstance.n(), extensionRegistry);
                                envelopeBuilder.c(this.header);
                                this.header = (Header) envelopeBuilder.e();
                            } else {
                                this.header = (Header) protoReader.c(Header.defaultInstance.n(), extensionRegistry);
                            }
                            this.bitField0_ |= 1;
                        } else if (readTag == 18) {
                            String readString = protoReader.p();
                            this.bitField0_ |= 2;
                            this.name_ = readString;
                        } else if (readTag == 26) {
                            String readString2 = protoReader.p();
                            this.bitField0_ |= 4;
                            this.previousLabel_ = readString2;
                        } else if (readTag == 34) {
                            if ((this.bitField0_ & 8) == 8) {
                                RecordBuilder recordBuilder = (RecordBuilder) this.meta.p();
                                this.meta = (Settings2) protoReader.c(Settings2.DEFAULT_INSTANCE.n(), extensionRegistry);
                                recordBuilder.c(this.meta);
                                this.meta = (Settings2) recordBuilder.e();
                            } else {
                                this.meta = (Settings2) protoReader.c(Settings2.DEFAULT_INSTANCE.n(), extensionRegistry);
                            }
                            this.bitField0_ |= 8;
                        } else if (!l(readTag, protoReader)) {
                            done = true;
                        }
                    } catch (i0_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0_2(e2.getMessage()));
                    }
                }
                // The parsed data lives in this object's fields; the value returned here is
                // defaultInstance whatever the input was.
                return defaultInstance;
            case 7:
                return defaultInstance;
            case 8:
                w_2 parserInstance = parser;
                if (parserInstance == null) {
                    // Re-reading parser inside the lock keeps two racing threads from each storing
                    // a different w_2.
                    synchronized (Envelope.class) {
                        parserInstance = parser;
                        if (parserInstance == null) {
                            parserInstance = new w_2(defaultInstance);
                            parser = parserInstance;
                        }
                    }
                }
                return parserInstance;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void a(r_2 output) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            Header header = this.header;
            if (header == null) {
                header = Header.defaultInstance;
            }
            output.A0(1, header);
        }
        // Strings are emitted only when their bit is set, so a non-empty name_ with bit 2 clear is
        // left out.
        if ((this.bitField0_ & 2) == 2) {
            output.y0(2, this.name_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.y0(3, this.previousLabel_);
        }
        if ((this.bitField0_ & 8) == 8) {
            // A set bit with null meta emits Settings2.DEFAULT_INSTANCE, the same substitution d
            // makes when sizing.
            Settings2 setting2 = this.meta;
            if (setting2 == null) {
                setting2 = Settings2.DEFAULT_INSTANCE;
            }
            output.A0(4, setting2);
        }
        this.b.c(output);
    }

    @Override
    public final int d() {
        // A stored value other than -1 is returned without re-summing; otherwise the total,
        // including b.e(), is stored in c.
        int i = this.c;
        if (i != -1) {
            return i;
        }
        int computeMessageSize = (this.bitField0_ & 1) == 1 ? 0 + r_2.F0(1, this.header == null ? Header.defaultInstance : this.header) : 0;
        if ((this.bitField0_ & 2) == 2) {
            computeMessageSize += r_2.D0(2, this.name_);
        }
        if ((this.bitField0_ & 4) == 4) {
            computeMessageSize += r_2.D0(3, this.previousLabel_);
        }
        if ((this.bitField0_ & 8) == 8) {
            Settings2 setting2 = this.meta;
            if (setting2 == null) {
                setting2 = Settings2.DEFAULT_INSTANCE;
            }
            computeMessageSize += r_2.F0(4, setting2);
        }
        int serializedSize = this.b.e() + computeMessageSize;
        this.c = serializedSize;
        return serializedSize;
    }
}
