/*
 * Message for one mediation waterfall entry, with its reading, merging, writing and sizing done by
 * hand. c dispatches on FieldSwitchMap.methodIndices[i - 1] to create, merge or parse a message,
 * or to hand out the parser. a and d walk the same four fields in field order, each guarded by its
 * presence bit in bitField. A field is therefore written and counted only when it was set or read.
 * getKind turns the stored number back into an AdNetwork.
 */
package app.proto;

import java.io.IOException;

import app.data.AdUnitRef;
import app.messages.FieldSwitchMap;
import k1.a0_2;
import k1.b0_2;
import k1.c0_2;
import k1.i0_2;
import k1.n_2;
import k1.r_2;
import k1.t_2;
import k1.v_2;
import k1.w_2;

/**
 * One entry of the mediation waterfall (the items of MeasurementBatch): network (field 1, bit 1),
 * adUnitId (field 2, bit 2), adUnit, the entry's stats reference (field 3, bit 4), and
 * testAdUnitId (field 4, bit 8), the id the loaders use instead of adUnitId outside test mode
 * when it is set.
 */
public final class MediationEntry extends c0_2 {
    /**
     * Created lazily in case 8 with double-checked locking; volatile, so a thread that sees it
     * non-null also sees it fully built.
     */
    public static volatile w_2 parser;
    public static final MediationEntry defaultInstance;

    /**
     * Presence bits: 1 network_, 2 adUnitId, 4 adUnit, 8 testAdUnitId. A field whose bit is clear
     * is neither written nor sized, even if it holds a value.
     */
    public int bitField = 0;
    public int network_ = 0;
    public String adUnitId = "";
    public AdUnitRef adUnit;
    public String testAdUnitId = "";

    static {
        // The default instance is created, and o() called on it, during class initialization,
        // before case 8 can make a parser from it.
        MediationEntry entry = new MediationEntry();
        defaultInstance = entry;
        entry.o();
    }

    /** The network of field 1; UNKNOWN for a number this version does not know. */
    public final AdNetwork getKind() {
        // A number outside 0..6 stored in network_, for example 9, yields UNKNOWN instead of null.
        AdNetwork network = AdNetwork.forNumber(this.network_);
        return network == null ? AdNetwork.UNKNOWN : network;
    }

    @Override
    public final Object c(int i, Object obj, Object obj2) {
        boolean done = false;
        // The index i is 1-based; FieldSwitchMap maps it to one of the cases below, and any other
        // result throws UnsupportedOperationException.
        switch (FieldSwitchMap.methodIndices[i - 1]) {
            case 1:
                return new MediationEntry();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new v_2(defaultInstance);
            case 5:
                b0_2 visitor = (b0_2) obj;
                MediationEntry other = (MediationEntry) obj2;
                int bits = this.bitField;
                int otherBits = other.bitField;
                // Each scalar and string is merged through the visitor together with both presence
                // flags; adUnit is passed without flags, so its presence rests on bit 4 alone.
                this.network_ = visitor.l(this.network_, other.network_, (bits & 1) == 1, (otherBits & 1) == 1);
                this.adUnitId = visitor.a(this.adUnitId, other.adUnitId, (bits & 2) == 2, (otherBits & 2) == 2);
                this.adUnit = (AdUnitRef) visitor.k(this.adUnit, other.adUnit);
                this.testAdUnitId = visitor.a(this.testAdUnitId, other.testAdUnitId, (bits & 8) == 8, (otherBits & 8) == 8);
                // Only for the visitor a0_2.a does this message take on the other message's
                // presence bits; with any other visitor, bitField is left as it was.
                if (visitor == a0_2.a) {
                    this.bitField |= otherBits;
                }
                return this;
            case 6:
                n_2 protoReader = (n_2) obj;
                t_2 extensionRegistry = (t_2) obj2;
                while (!done) {
                    try {
                        // A tag of 0 ends the input. Other tags follow the protobuf rule field <<
                        // 3 | wire type: 8 is field 1 as a varint, and 18, 26 and 34 are fields 2,
                        // 3 and 4 as length-delimited data.
                        int readTag = protoReader.a();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            int value = protoReader.r();
                            // For an unknown number, network_ and bit 1 stay as they were; a later
                            // known value in the same input still overwrites them, so the last
                            // known one wins.
                            if (AdNetwork.forNumber(value) == null) {
                                // An unknown network is kept as an unknown field, as enums are.
                                j(1, value);
                            } else {
                                this.bitField |= 1;
                                this.network_ = value;
                            }
                        } else if (readTag == 18) {
                            String readString = protoReader.p();
                            this.bitField |= 2;
                            this.adUnitId = readString;
                        } else if (readTag == 26) {
                            v_2 subBuilder = null;
                            // Bit 4 set means field 3 already occurred. Only then do the earlier
                            // value (through p) and the newly read one (through c) both go to
                            // subBuilder, and adUnit becomes its e() result.
                            if ((this.bitField & 4) == 4) {
                                subBuilder = this.adUnit.p();
                            }
                            this.adUnit = (AdUnitRef) protoReader.c(AdUnitRef.defaultInstance.n(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.c(this.adUnit);
                                this.adUnit = (AdUnitRef) subBuilder.e();
                            }
                            this.bitField |= 4;
                        } else if (readTag == 34) {
                            String readString = protoReader.p();
                            this.bitField |= 8;
                            this.testAdUnitId = readString;
                        } else if (!l(readTag, protoReader)) {
                            done = true;
                        }
                    } catch (i0_2 e) {
                        // Both exception kinds leave the method as RuntimeException; an
                        // IOException is first wrapped in i0_2, carrying its message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0_2(e2.getMessage()));
                    }
                }
                // The fields were set on this instance; the value returned is defaultInstance
                // regardless.
                return defaultInstance;
            case 7:
                return defaultInstance;
            case 8:
                // The volatile field is read once into a local, and read again only under the
                // class lock. Even when threads race, at most one parser is ever stored.
                w_2 parserInstance = parser;
                if (parserInstance == null) {
                    synchronized (MediationEntry.class) {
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
        // Known fields are written in field-number order, each only when its bit is set, and
        // this.b.c(output) runs last.
        if ((this.bitField & 1) == 1) {
            output.J0(1, this.network_);
        }
        if ((this.bitField & 2) == 2) {
            output.y0(2, this.adUnitId);
        }
        if ((this.bitField & 4) == 4) {
            // When bit 4 is set but adUnit is null, the default AdUnitRef is written so the field
            // still appears; d makes the same choice, so the size matches the bytes.
            output.A0(3, this.adUnit == null ? AdUnitRef.defaultInstance : this.adUnit);
        }
        if ((this.bitField & 8) == 8) {
            output.y0(4, this.testAdUnitId);
        }
        this.b.c(output);
    }

    @Override
    public final int d() {
        // The field c holds the computed size; -1 marks it as not yet computed, and any other
        // value is returned as is.
        int i = this.c;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField & 1) == 1) {
            size += r_2.O0(1, this.network_);
        }
        if ((this.bitField & 2) == 2) {
            size += r_2.D0(2, this.adUnitId);
        }
        if ((this.bitField & 4) == 4) {
            size += r_2.F0(3, this.adUnit == null ? AdUnitRef.defaultInstance : this.adUnit);
        }
        if ((this.bitField & 8) == 8) {
            size += r_2.D0(4, this.testAdUnitId);
        }
        // this.b.e() is added to the field sizes, matching the final call in a.
        int serializedSize = this.b.e() + size;
        this.c = serializedSize;
        return serializedSize;
    }
}
