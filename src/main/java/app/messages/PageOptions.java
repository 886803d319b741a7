/*
 * Holds a title string and an enabled flag, each with a presence bit, and writes, sizes, merges
 * and parses them in the same pattern as PageInfo2. a() and d() test bits 1 and 2, while parsing
 * and merging set them. c() dispatches numbered operations through FieldSwitchMap.methodIndices,
 * and its case 4 creates a PageOptionsBuilder.
 */
package app.messages;

import java.io.IOException;

public final class PageOptions extends k1.c0_2 {

    public static final PageOptions DEFAULT_INSTANCE;
    public static volatile k1.w_2 PARSER;

    /**
     * Bit 1 marks title and bit 2 marks enabled; a false enabled value is still written while bit
     * 2 is set.
     */
    public int bitField;
    public String title = "";
    public boolean enabled;

    @Override
    public final void a(k1.r_2 output)
        throws IOException {
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.y0(1, title);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.B0(2, enabled);
        }
        b.c(output);
    }

    @Override
    public final int d() {
        int size = c;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            // As in a(), title counts only when bit 1 is set, so an empty title with the bit clear
            // adds nothing.
            size += k1.r_2.D0(1, title);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            // This size call takes no value, so the count is the same whether enabled is true or
            // false.
            size += k1.r_2
                .P0(2);
        }
        size += b.e();
        c = size;
        return size;
    }

    @Override
    public final Object c(int method,
        Object arg0, Object arg1) {
        final int[] cases = FieldSwitchMap.methodIndices;
        // the method number is 1-based; 0 is rejected
        if (method == 0) {
            throw new NullPointerException();
        }
        switch (cases[method - 1]) {
            case 1: {
                return new PageOptions();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new PageOptionsBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                // merge the fields of another instance through the visitor
                final k1.b0_2 visitor = (k1.b0_2) arg0;
                final PageOptions other = (PageOptions) arg1;
                title = visitor.a(title, other.title,
                    (bitField & 0x00000001) == 0x00000001, (other.bitField & 0x00000001) == 0x00000001);
                // Boolean overload: this instance's flag, current value, the other's flag, the
                // other's value, which is a different order from the string call above.
                enabled = visitor.c((bitField & 0x00000002) == 0x00000002, enabled,
                    (other.bitField & 0x00000002) == 0x00000002, other.enabled);
                // Presence bits are combined only for k1.a0_2.a; for example 0b01 merged with 0b10
                // gives 0b11.
                if (visitor == k1.a0_2.a) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case 6: {
                final k1.n_2 input = (k1.n_2) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is field 1 times eight plus 2 for the string title, tag 16 is
                        // field 2 times eight plus 0 for the flag, and 0 ends the loop.
                        final int tag = input.a();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                // Reading before setting the bit means a failed read leaves bit 1
                                // and title unchanged.
                                final String value = input.p();

                                bitField |= 0x00000001;
                                title = value;
                                break;
                            }
                            case 16: {
                                bitField |= 0x00000002;
                                enabled = input.o();
                                break;
                            }
                            default: {
                                // Unrecognised tags go to l(tag, input); a false result ends
                                // parsing.
                                if (!l(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (final k1.i0_2 e) {
                        throw new RuntimeException(e);
                    } catch (final IOException e) {
                        // Both failure kinds leave as a RuntimeException wrapping k1.i0_2; from an
                        // IOException only the message carries over.
                        throw new RuntimeException(new k1.i0_2(e.getMessage()));
                    } finally {
                    }
                }
                break;
            }
            case 7: {
                break;
            }
            case 8: {
                // Built once under the class lock; the volatile field lets the outer check skip
                // locking on every later call.
                if (PARSER == null) {
                    synchronized (PageOptions.class) {
                        if (PARSER == null) {
                            PARSER = new k1.w_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Class initialization sets DEFAULT_INSTANCE and calls o() on it before c() can return it
        // from cases 2, 6 or 7.
        DEFAULT_INSTANCE = new PageOptions();
        DEFAULT_INSTANCE.o();
    }
}
