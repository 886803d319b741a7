/*
 * MeasurementBatch mixes scalar fields that have presence bits with two lists: MediationEntry
 * messages and floats. Parsing accepts floats either as one length-delimited packed block (tag 26)
 * or as single 32-bit values (tag 29), appending both to weights. a, by contrast, makes one M0
 * call per weight. The same c dispatch handles creation, merging through a visitor and the
 * one-time creation of a w_2 parser, and d follows a's order and caches the total in c.
 */
package app.proto;

import java.io.IOException;

import k1.a0_2;
import k1.b0_2;
import k1.c0_2;
import k1.e0_2;
import k1.g0_2;
import k1.i0_2;
import k1.i_2;
import k1.j0_2;
import k1.l0_2;
import k1.n_2;
import k1.r_2;
import k1.t_2;
import k1.u_2;
import k1.w_2;

/**
 * Fields are flag_ (tag 8, bit 1), items (tag 18), weights (field 3), ttlSeconds_ (tag 32, bit 2)
 * and label_ (tag 42, bit 4). The two lists have no presence bits.
 */
public final class MeasurementBatch extends c0_2 {
    public static volatile w_2 parser;

    public int bitField0_;

    public boolean flag_;

    public String label_ = "";
    public g0_2 items = l0_2.c;
    /**
     * Starts as the shared u_2.d list; both float parse paths check its flag a and, when that flag
     * is false, replace the list through e with a larger capacity before appending.
     */
    public e0_2 weights = u_2.d;

    public int ttlSeconds_;

    static {
        MeasurementBatch measurementBatch = new MeasurementBatch();
        defaultInstance = measurementBatch;
        measurementBatch.o();
    }

    public MeasurementBatch() {
    }

    public static final MeasurementBatch defaultInstance;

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
                return new MeasurementBatch();
            case 2:
                return defaultInstance;
            // Both lists get their flag a cleared here, the flag the parse path tests before
            // deciding whether to replace a list.
            case 3:
                ((i_2) this.items).a = false;
                ((i_2) this.weights).a = false;
                return null;
            case 4:
                return new SharedBuilder(1, 0);
            case 5:
                b0_2 visitor = (b0_2) obj;
                MeasurementBatch measurementBatch = (MeasurementBatch) obj2;
                int bits = this.bitField0_;
                boolean hasFlag = (bits & 1) == 1;
                boolean flag = this.flag_;
                int otherBits = measurementBatch.bitField0_;
                // Scalars go to the visitor with both presence flags: visitor.c for flag_ (bit 1),
                // visitor.l for ttlSeconds_ (bit 2), visitor.a for label_ (bit 4); the lists go to
                // e and d with no flags.
                this.flag_ = visitor.c(hasFlag, flag, (otherBits & 1) == 1, measurementBatch.flag_);
                this.items = visitor.e(this.items, measurementBatch.items);
                this.weights = visitor.d(this.weights, measurementBatch.weights);
                this.ttlSeconds_ = visitor.l(this.ttlSeconds_, measurementBatch.ttlSeconds_, (bits & 2) == 2, (otherBits & 2) == 2);
                this.label_ = visitor.a(this.label_, measurementBatch.label_, (bits & 4) == 4, (otherBits & 4) == 4);
                if (visitor == a0_2.a) {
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
                        } else if (readTag == 8) {
                            this.bitField0_ |= 1;
                            this.flag_ = protoReader.o();
                        } else if (readTag == 18) {
                            g0_2 itemList = this.items;
                            if (!((i_2) itemList).a) {
                                this.items = c0_2.i(itemList);
                            }
                            this.items.add((MediationEntry) protoReader.c(MediationEntry.defaultInstance.n(), extensionRegistry));
                        } else if (readTag == 26) {
                            // packed floats: length-delimited block
                            int length = protoReader.r();
                            int oldLimit = protoReader.e(length);
                            // The list is replaced only if its flag a is false and s() is above 0,
                            // so an empty block leaves weights untouched.
                            if (!((i_2) this.weights).a && protoReader.s() > 0) {
                                int size = this.weights.size();
                                // Each packed float takes 4 bytes, so length / 4 values follow: a
                                // 20-byte block reserves room for 5 more beyond the current size.
                                this.weights = ((u_2) this.weights).e(length / 4 + size);
                            }
                            while (protoReader.s() > 0) {
                                e0_2 floatCollection = this.weights;
                                float readFloat = protoReader.f();
                                u_2 floatArrayList = (u_2) floatCollection;
                                floatArrayList.f(floatArrayList.c, readFloat);
                            }
                            // The limit saved from e(length) is restored once the block's floats
                            // are read.
                            protoReader.g(oldLimit);
                        } else if (readTag == 29) {
                            // single unpacked float
                            e0_2 weightList = this.weights;
                            // e receives 10 for an empty list, otherwise twice the size: a list of
                            // 10 asks for 20.
                            if (!((i_2) weightList).a) {
                                int size2 = weightList.size();
                                int capacity = size2 == 0 ? 10 : size2 * 2;
                                this.weights = ((u_2) weightList).e(capacity);
                            }
                            e0_2 floatCollection2 = this.weights;
                            float readFloat2 = protoReader.f();
                            u_2 floatArrayList2 = (u_2) floatCollection2;
                            floatArrayList2.f(floatArrayList2.c, readFloat2);
                        } else if (readTag == 32) {
                            this.bitField0_ |= 2;
                            this.ttlSeconds_ = protoReader.r();
                        } else if (readTag == 42) {
                            String readString = protoReader.p();
                            this.bitField0_ |= 4;
                            this.label_ = readString;
                        } else if (!l(readTag, protoReader)) {
                            done = true;
                        }
                    } catch (i0_2 e) {
                        // Failures leave as RuntimeException; an IOException is wrapped in an i0_2
                        // with its message first.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0_2(e2.getMessage()));
                    }
                }
                return defaultInstance;
            case 7:
                return defaultInstance;
            case 8:
                w_2 parserInstance = parser;
                if (parserInstance == null) {
                    synchronized (MeasurementBatch.class) {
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
            output.B0(1, this.flag_);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.A0(2, (j0_2) this.items.get(i));
        }
        // M0 is called once per weight with number 3, also for weights that arrived in a packed
        // block; g(i2) runs before element i2 is taken from array b.
        for (int i2 = 0; i2 < this.weights.size(); i2++) {
            u_2 weightList = (u_2) this.weights;
            weightList.g(i2);
            float weight = weightList.b[i2];
            // Float.floatToRawIntBits keeps NaN bit patterns as they are, unlike floatToIntBits,
            // which folds them into one value.
            output.M0(3, Float.floatToRawIntBits(weight));
        }
        if ((this.bitField0_ & 2) == 2) {
            output.J0(4, this.ttlSeconds_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.y0(5, this.label_);
        }
        this.b.c(output);
    }

    @Override
    public final int d() {
        int i = this.c;
        if (i != -1) {
            return i;
        }
        int computeBoolSize = (this.bitField0_ & 1) == 1 ? r_2.P0(1) : 0;
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            computeBoolSize += r_2.F0(2, (j0_2) this.items.get(i2));
        }
        // Each weight counts 5 bytes, 4 for the float bits and 1 more, the size of a one-byte tag
        // such as 29: 3 weights add 15.
        int size = (this.weights.size() * 4) + computeBoolSize + this.weights.size();
        if ((this.bitField0_ & 2) == 2) {
            size += r_2.N0(4, this.ttlSeconds_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += r_2.D0(5, this.label_);
        }
        // The total is kept in c; a value other than -1 there is returned at once on later calls.
        int serializedSize = this.b.e() + size;
        this.c = serializedSize;
        return serializedSize;
    }
}
