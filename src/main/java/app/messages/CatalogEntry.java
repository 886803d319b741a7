/*
 * Holds one nested record with an optional name_ (field 1), an optional version_ (field 2) and a
 * repeated tags_ list (field 3). Catalog parses these records into its entries_ list. c(...)
 * dispatches operations the way Catalog's does, but indexes FieldSwitchMap.methodIndices directly
 * with method - 1. a() writes present fields in field order, and d() computes the matching size
 * and caches it in c.
 */
package app.messages;

import app.proto.SharedBuilder;
import java.io.IOException;

public final class CatalogEntry extends
        k1.c0_2 {
    /**
     * bitField0 starts at 0, so name_ and version_ are skipped by a() and d() until parsing or
     * merging marks them present.
     */
    public CatalogEntry() {
        name_ = "";
        tags_ = k1.l0_2.c;
    }

    public static final CatalogEntry defaultInstance;

    static {
        defaultInstance = new CatalogEntry();
        defaultInstance.o();
    }

    /**
     * Bit 0x1 marks name_ and 0x2 marks version_. Parsing sets them, and a merge with the
     * k1.a0_2.a visitor ORs in the other side's bits.
     */
    public int bitField0;
    public String name_;
    public long version_;
    public k1.g0_2 tags_;

    @Override
    public final Object c(
            int method,
            Object arg0, Object arg1) {
        int[] cases = FieldSwitchMap.methodIndices;
        // operation numbers start at 1
        if (method == 0) {
            // Throwing null raises a NullPointerException, so method 0 never reaches the lookup
            // below, which would otherwise read index -1.
            throw null;
        }
        // Method 1 reads cases[0]. A method beyond the array's length throws
        // ArrayIndexOutOfBoundsException before any case runs.
        switch (cases[method - 1]) {
            case 1: {
                return new CatalogEntry();
            }
            case 2: {
                return defaultInstance;
            }
            // tags_ is the only list, so its flag is the only one cleared. The next parse then
            // passes tags_ through c0_2.i before appending.
            case 3: {
                ((k1.i_2) tags_).a = false;
                return null;
            }
            case 4: {
                return new SharedBuilder(5, 0);
            }
            case 5: {
                k1.b0_2 visitor = (k1.b0_2) arg0;
                CatalogEntry other = (CatalogEntry) arg1;
                name_ = visitor.a(
                        name_, other.name_,
                        ((bitField0 & 0x00000001) == 0x00000001),
                        ((other.bitField0 & 0x00000001) == 0x00000001));
                // The arguments here are in a different order from the name_ call: own presence
                // bit, own value, other value, then other presence bit.
                version_ = visitor.a(((bitField0 & 0x00000002) == 0x00000002), version_,
                        other.version_, ((other.bitField0 & 0x00000002) == 0x00000002));
                tags_ = visitor.e(tags_, other.tags_);
                if (visitor == k1.a0_2.a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case 6: {
                k1.n_2 input =
                        (k1.n_2) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!l(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                String s = input.p();
                                bitField0 |= 0x00000001;
                                name_ = s;
                                break;
                            }
                            // Tag 16 is field 2 with wire type 0 and is read as a long by
                            // input.t(). A later occurrence overwrites an earlier one.
                            case 16: {
                                bitField0 |= 0x00000002;
                                version_ = input.t();
                                break;
                            }
                            // Tag 26 is field 3 as a length-delimited string. Unlike name_, every
                            // occurrence is kept, in wire order.
                            case 26: {
                                String s = input.p();
                                if (!((k1.i_2) tags_).a) {
                                    tags_ =
                                            k1.c0_2.i(tags_);
                                }
                                tags_.add(s);
                                break;
                            }
                        }
                    } catch (k1.i0_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new k1.i0_2(
                                        e.getMessage()));
                    }
                }
                break;
            }
            case 7:
                break;
            case 8: {
                k1.w_2 parser = PARSER;
                if (parser == null) {
                    synchronized (CatalogEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new k1.w_2(
                                            defaultInstance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    public static volatile k1.w_2 PARSER;

    @Override
    public final void a(k1.r_2 output)
            throws IOException {
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.y0(1, name_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            // version_ is written only when bit 0x2 is set, so a parsed 0 is still written back.
            output.x0(2, version_);
        }
        for (int i = 0; i < tags_.size(); i++) {
            output.y0(3, (String) tags_.get(i));
        }
        b.c(output);
    }

    @Override
    public final int d() {
        int size = c;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += k1.r_2
                    .D0(1, name_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += k1.r_2
                    .L0(2, version_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < tags_.size(); i++) {
                dataSize += k1.r_2
                        .H0((String) tags_.get(i));
            }
            size += dataSize;
            // Each element adds one tag byte because tag 26 is below 128. Two tags cost their H0
            // sums plus 2.
            size += 1 * tags_.size();
        }
        // b.e() is added last, matching the b.c(output) call that ends a().
        size += b.e();
        c = size;
        return size;
    }

}
