/*
 * Holds a record of two numbers and two strings, each with its own presence bit, and moves it to
 * and from a tagged stream. a() writes only the fields whose bits are set, and d() computes and
 * caches the byte count for those same fields. c() is a numbered dispatcher that creates
 * instances, merges another instance in, parses from an input, or lazily builds a shared parser.
 * Parsing and merging set the same bits that a() and d() test, so a change to the bit-to-field
 * mapping has to be made in all of them together.
 */
package app.messages;

import java.io.IOException;

public final class PageInfo2 extends k1.c0_2 {

    /**
     * Shared instance built in the static block; returned by dispatch cases 2, 6 and 7, and used
     * to seed the builder in case 4 and the parser in case 8.
     */
    public static final PageInfo2 DEFAULT_INSTANCE;
    /**
     * Created on first request in case 8; volatile so that the double-checked lock hands other
     * threads a fully built object.
     */
    public static volatile k1.w_2 PARSER;

    /**
     * Presence bits: 1 count, 2 offset, 4 name, 8 label. A field is written and sized only when
     * its bit is set, so a value equal to its default is still sent if its bit is on.
     */
    public int bitField;
    public int count;
    public long offset;
    /**
     * Starts empty rather than null; while bit 4 is clear it is neither written nor counted.
     */
    public String name = "";
    public String label = "";

    @Override
    public final void a(k1.r_2 output)
        throws IOException {
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.J0(3, count);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.x0(4, offset);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.y0(5, name);
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            output.y0(6, label);
        }
        // b.c(output) runs after the four known fields, so its output always follows theirs.
        b.c(output);
    }

    @Override
    public final int d() {
        // c holds the result of an earlier call, with -1 meaning none, so the sum below runs only
        // while c is -1.
        int size = c;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += k1.r_2
                .N0(3, count);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += k1.r_2
                .L0(4, offset);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += k1.r_2.D0(5, name);
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            size += k1.r_2.D0(6, label);
        }
        // b.e() is added alongside the four fields, mirroring the b.c(output) call that ends a().
        size += b.e();
        c = size;
        return size;
    }

    @Override
    public final Object c(int method,
        Object arg0, Object arg1) {
        // Maps the 1-based method number to a case; a negative number or one past the array length
        // throws ArrayIndexOutOfBoundsException from this lookup.
        final int[] cases = FieldSwitchMap.methodIndices;
        // the method number is 1-based; 0 is rejected
        if (method == 0) {
            throw new NullPointerException();
        }
        switch (cases[method - 1]) {
            case 1: {
                return new PageInfo2();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new CatalogBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                // merge the fields of another instance through the visitor
                final k1.b0_2 visitor = (k1.b0_2) arg0;
                final PageInfo2 other = (PageInfo2) arg1;
                // Each call gets the current value, the other instance's value and both presence
                // flags; the long overload used for offset takes this instance's flag first, so
                // the argument order differs by type.
                count = visitor.l(count, other.count,
                    (bitField & 0x00000001) == 0x00000001, (other.bitField & 0x00000001) == 0x00000001);
                offset = visitor.a((bitField & 0x00000002) == 0x00000002, offset, other.offset,
                    (other.bitField & 0x00000002) == 0x00000002);
                name = visitor.a(name, other.name,
                    (bitField & 0x00000004) == 0x00000004, (other.bitField & 0x00000004) == 0x00000004);
                label = visitor.a(label, other.label,
                    (bitField & 0x00000008) == 0x00000008, (other.bitField & 0x00000008) == 0x00000008);
                // Only for the visitor k1.a0_2.a are the other instance's presence bits OR-ed in;
                // for example 0b0011 merged with 0b0100 gives 0b0111. Any other visitor leaves
                // bitField unchanged.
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
                        // Tag 0 stops the loop. The tags below are the field numbers used by a()
                        // times eight plus a low code: 24 = 3*8, 32 = 4*8, 42 = 5*8+2, 50 = 6*8+2,
                        // so the strings carry low code 2 and the numbers 0.
                        final int tag = input.a();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 24: {
                                bitField |= 0x00000001;
                                count = input.r();
                                break;
                            }
                            case 32: {
                                bitField |= 0x00000002;
                                offset = input.t();
                                break;
                            }
                            case 42: {
                                // The string is read before the bit is set, so if p() throws, bit
                                // 4 and name keep their earlier values.
                                final String value = input.p();

                                bitField |= 0x00000004;
                                name = value;
                                break;
                            }
                            case 50: {
                                final String value = input.p();

                                bitField |= 0x00000008;
                                label = value;
                                break;
                            }
                            default: {
                                // Any other tag goes to l(tag, input); a false result ends parsing
                                // just as tag 0 does.
                                if (!l(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (final k1.i0_2 e) {
                        throw new RuntimeException(e);
                    } catch (final IOException e) {
                        // An IOException is rewrapped as k1.i0_2 keeping only its message, so both
                        // kinds of failure leave as a RuntimeException around k1.i0_2.
                        throw new RuntimeException(new k1.i0_2(e.getMessage()));
                    } finally {
                    }
                }
                // Cases 6 and 7 leave the switch and return DEFAULT_INSTANCE, not this instance.
                break;
            }
            case 7: {
                break;
            }
            case 8: {
                // The unlocked check skips the lock once PARSER is set; the second check inside
                // stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (PageInfo2.class) {
                        if (PARSER == null) {
                            PARSER = new k1.w_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                // Any mapped case outside 1 to 8 throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
            }
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs once at class initialization, so DEFAULT_INSTANCE is set and o() has been called on
        // it before any case of c() can return it.
        DEFAULT_INSTANCE = new PageInfo2();
        DEFAULT_INSTANCE.o();
    }
}
