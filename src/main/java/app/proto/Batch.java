/*
 * Batch holds an optional header, field 1, whose presence is bit 1 of bitField0_, and a repeated
 * list of BatchItem messages, field 2, which has no presence bit. Its c method handles every
 * operation through FieldSwitchMap.methodIndices: creating instances, merging through a visitor,
 * parsing tags from a reader and building one shared w_2 parser on first request. a emits the
 * present header and then each item in list order. d sums the same parts and stores the total in
 * c, so later calls skip the sum.
 */
package app.proto;

import java.io.IOException;

import k1.a0_2;
import k1.b0_2;
import k1.c0_2;
import k1.g0_2;
import k1.i0_2;
import k1.i_2;
import k1.j0_2;
import k1.l0_2;
import k1.n_2;
import k1.r_2;
import k1.t_2;
import k1.w_2;

public final class Batch extends c0_2 {
    /**
     * Created at most once, in case 8, by double-checked locking; being volatile, a non-null value
     * seen by another thread refers to a fully built parser.
     */
    public static volatile w_2 parser;

    public Header header;
    /**
     * Starts as the shared l0_2.c list; before each add, the parse path replaces it with the
     * result of c0_2.i whenever flag a on the current list is false.
     */
    public g0_2 items = l0_2.c;

    public int bitField0_ = 0;

    static {
        Batch batch = new Batch();
        defaultInstance = batch;
        batch.o();
    }

    public Batch() {
    }

    public static final Batch defaultInstance;

    @Override
    public final Object c(int i, Object obj, Object obj2) {
        // Map the requested operation through the shared switch table.
        int[] methods = app.messages.FieldSwitchMap.methodIndices;
        if (i == 0) {
            // Index 0 has no slot because the table is read at i - 1; throw null raises a
            // NullPointerException instead.
            throw null;
        }
        boolean done = false;
        switch (methods[i - 1]) {
            case 1:
                return new Batch();
            case 2:
                return defaultInstance;
            case 3:
                ((i_2) this.items).a = false;
                return null;
            case 4:
                return new BatchBuilder(defaultInstance);
            case 5:
                b0_2 visitor = (b0_2) obj;
                Batch batch = (Batch) obj2;
                this.header = (Header) visitor.k(this.header, batch.header);
                this.items = visitor.e(this.items, batch.items);
                // Presence bits are OR-ed only for the a0_2.a visitor: bits 1 here and 0 in batch
                // stay 1, and 0 here with 1 there become 1.
                if (visitor == a0_2.a) {
                    this.bitField0_ |= batch.bitField0_;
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
                            // If a header was already read, the new one is given to a builder made
                            // from the old header's p(), and that builder's e() result is kept
                            // instead of the new value alone.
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
                            g0_2 itemList = this.items;
                            if (!((i_2) itemList).a) {
                                this.items = c0_2.i(itemList);
                            }
                            this.items.add((BatchItem) protoReader.c(BatchItem.defaultInstance.n(), extensionRegistry));
                        } else if (!l(readTag, protoReader)) {
                            done = true;
                        }
                    } catch (i0_2 e) {
                        // Both failure kinds leave as RuntimeException; an IOException is first
                        // wrapped in an i0_2 carrying its message.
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
                    synchronized (Batch.class) {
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
        for (int i = 0; i < this.items.size(); i++) {
            // Each item is passed to A0 with number 2, one call per element in list order.
            output.A0(2, (j0_2) this.items.get(i));
        }
        this.b.c(output);
    }

    @Override
    public final int d() {
        int computeMessageSize;
        int i = this.c;
        // A stored value other than -1 is returned at once; otherwise the sum below is stored in c
        // for later calls.
        if (i != -1) {
            return i;
        }
        if ((this.bitField0_ & 1) == 1) {
            computeMessageSize = r_2.F0(1, this.header == null ? Header.defaultInstance : this.header);
        } else {
            computeMessageSize = 0;
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            computeMessageSize += r_2.F0(2, (j0_2) this.items.get(i2));
        }
        int serializedSize = this.b.e() + computeMessageSize;
        this.c = serializedSize;
        return serializedSize;
    }
}
