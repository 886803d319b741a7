/*
 * Header wraps one optional ChildRecord info, present when bit 1 of bitField0_ is set. Its c
 * method follows the same dispatch as Envelope and Batch: create, return defaultInstance, merge
 * info through a visitor, parse tag 10, or build the shared w_2 parser once. a and d agree on the
 * field, and d stores its total in c for reuse.
 */
package app.proto;

import java.io.IOException;

import app.messages.ChildBuilder;
import app.messages.ChildRecord;
import k1.a0_2;
import k1.b0_2;
import k1.c0_2;
import k1.i0_2;
import k1.n_2;
import k1.r_2;
import k1.t_2;
import k1.w_2;

public final class Header extends c0_2 {
    public static volatile w_2 parser;

    public ChildRecord info;

    /**
     * Only bit 1 is used; it is set when tag 10 is parsed and OR-ed in during a0_2.a merges.
     */
    public int bitField0_ = 0;

    static {
        Header header = new Header();
        defaultInstance = header;
        header.o();
    }

    public Header() {
    }

    public static final Header defaultInstance;

    @Override
    public final Object c(int i, Object obj, Object obj2) {
        // Map the requested operation through the shared switch table.
        int[] methods = app.messages.FieldSwitchMap.methodIndices;
        // Dispatches on FieldSwitchMap.methodIndices[i - 1], so i must be at least 1.
        if (i == 0) {
            throw null;
        }
        boolean done = false;
        switch (methods[i - 1]) {
            case 1:
                return new Header();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new EnvelopeBuilder(defaultInstance);
            case 5:
                b0_2 visitor = (b0_2) obj;
                Header header = (Header) obj2;
                this.info = (ChildRecord) visitor.k(this.info, header.info);
                // Presence is combined by OR only for the a0_2.a visitor; other visitors update
                // info but leave bitField0_ as it is.
                if (visitor == a0_2.a) {
                    this.bitField0_ |= header.bitField0_;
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
                                ChildBuilder childBuilder = (ChildBuilder) this.info.p();
                                this.info = (ChildRecord) protoReader.c(ChildRecord.DEFAULT_INSTANCE.n(), extensionRegistry);
                                childBuilder.c(this.info);
                                this.info = (ChildRecord) childBuilder.e();
                            } else {
                                this.info = (ChildRecord) protoReader.c(ChildRecord.DEFAULT_INSTANCE.n(), extensionRegistry);
                            }
                            this.bitField0_ |= 1;
                        } else if (!l(readTag, protoReader)) {
                            done = true;
                        }
                    } catch (i0_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // An IOException becomes an i0_2 with the same message and then a
                        // RuntimeException, like the i0_2 path above.
                        throw new RuntimeException(new i0_2(e2.getMessage()));
                    }
                }
                return defaultInstance;
            case 7:
                return defaultInstance;
            case 8:
                w_2 parserInstance = parser;
                if (parserInstance == null) {
                    // Locking on Header.class and re-reading parser means a single w_2 is stored
                    // even when first calls run concurrently.
                    synchronized (Header.class) {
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
            ChildRecord info = this.info;
            // A set bit with a null info writes ChildRecord.DEFAULT_INSTANCE, the same substitution d()
            // makes when sizing.
            if (info == null) {
                info = ChildRecord.DEFAULT_INSTANCE;
            }
            output.A0(1, info);
        }
        this.b.c(output);
    }

    @Override
    public final int d() {
        int i = this.c;
        // -1 in c means no size is stored yet; any other value is returned without recounting.
        if (i != -1) {
            return i;
        }
        int computeMessageSize = (this.bitField0_ & 1) == 1 ? 0 + r_2.F0(1, this.info == null ? ChildRecord.DEFAULT_INSTANCE : this.info) : 0;
        int serializedSize = this.b.e() + computeMessageSize;
        this.c = serializedSize;
        return serializedSize;
    }
}
