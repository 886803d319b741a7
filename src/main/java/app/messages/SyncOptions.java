/*
 * Holds sync settings made of two repeated lists of Endpoint messages and three flags, moved to
 * and from the wire by the k1 base class. Only the flags have presence bits: 0x1 for enabled_, 0x2
 * for retryOnFailure_ and 0x4 for verbose_. The lists are written element by element as fields 1
 * and 2 and carry no bit. The parser in c() case 6 reads each list element as an Endpoint and sets
 * flag bits. a() writes the lists first and then flags 3 to 5, and d() sizes them in the same
 * order and caches the total in c.
 */
package app.messages;

import java.io.IOException;

public final class SyncOptions extends k1.c0_2 {
    /**
     * Both lists start as the shared k1.l0_2.c. Before each add, the parser swaps in
     * k1.c0_2.i(list) whenever the list's flag a is false.
     */
    public SyncOptions() {
        endpoints_ = k1.l0_2.c;
        fallbackEndpoints_ = k1.l0_2.c;
    }

    /**
     * Bits cover only the three booleans; an empty list is simply not written.
     */
    public int bitField;
    public k1.g0_2 endpoints_;
    public k1.g0_2 fallbackEndpoints_;
    public boolean enabled_;
    public boolean retryOnFailure_;
    public boolean verbose_;

    @Override
    public final void a(k1.r_2 output)
            throws IOException {
        // Both lists hold Endpoint elements, and the parser here tells them apart only by tag: 10
        // for field 1 and 18 for field 2.
        for (int i = 0; i < endpoints_.size(); i++) {
            output.A0(1, (k1.j0_2) endpoints_.get(i));
        }
        for (int i = 0; i < fallbackEndpoints_.size(); i++) {
            output.A0(2, (k1.j0_2) fallbackEndpoints_.get(i));
        }
        // Fields 3 to 5 are the flags, parsed from tags 24, 32 and 40.
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.B0(3, enabled_);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.B0(4, retryOnFailure_);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.B0(5, verbose_);
        }
        b.c(output);
    }

    @Override
    public final int d() {
        int size = c;
        if (size != -1)
            return size;

        size = 0;
        // The list terms come first, in the same order as a(), one F0 term per element with that
        // list's field number.
        for (int i = 0; i < endpoints_.size(); i++) {
            size += k1.r_2
                    .F0(1, (k1.j0_2) endpoints_.get(i));
        }
        for (int i = 0; i < fallbackEndpoints_.size(); i++) {
            size += k1.r_2
                    .F0(2, (k1.j0_2) fallbackEndpoints_.get(i));
        }
        // Each set flag adds P0 for its field number, and the flag's value does not change the
        // size.
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += k1.r_2
                    .P0(3);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += k1.r_2
                    .P0(4);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += k1.r_2
                    .P0(5);
        }
        size += b.e();
        c = size;
        return size;
    }

    @Override
    public final Object c(
            int method,
            Object arg0, Object arg1) {
        switch (FieldSwitchMap.methodIndices[method - 1]) {
            case 1:
                return new SyncOptions();
            case 4:
                return new EnvelopeBuilder(DEFAULT_INSTANCE);
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freeze the repeated fields.
                ((k1.i_2) endpoints_).a = false;
                ((k1.i_2) fallbackEndpoints_).a = false;
                // After this, tags 10 and 18 replace their list with k1.c0_2.i(list) before adding
                // to it.
                return null;
            // The lists merge through visitor.e with no flags. Each boolean passes this flag and
            // this value, then other's flag and other's value. Bits are OR'ed in only for
            // k1.a0_2.a.
            case 5: {
                k1.b0_2 visitor =
                        (k1.b0_2) arg0;
                SyncOptions other = (SyncOptions) arg1;
                endpoints_ = visitor.e(endpoints_,
                        other.endpoints_);
                fallbackEndpoints_ =
                        visitor.e(fallbackEndpoints_, other.fallbackEndpoints_);
                enabled_ = visitor.c(
                        ((bitField & 0x00000001) == 0x00000001), enabled_,
                        ((other.bitField & 0x00000001) == 0x00000001), other.enabled_);
                retryOnFailure_ = visitor.c(
                        ((bitField & 0x00000002) == 0x00000002), retryOnFailure_,
                        ((other.bitField & 0x00000002) == 0x00000002), other.retryOnFailure_);
                verbose_ = visitor.c(
                        ((bitField & 0x00000004) == 0x00000004), verbose_,
                        ((other.bitField & 0x00000004) == 0x00000004), other.verbose_);
                if (visitor == k1.a0_2.a) {
                    bitField |= other.bitField;
                }
                return this;
            }
            // Reads tags until it gets tag 0 or l() refuses one. extensionRegistry from arg1 is
            // passed to each nested Endpoint read.
            case 6: {
                boolean done = false;
                k1.n_2 input =
                        (k1.n_2) arg0;
                k1.t_2 extensionRegistry =
                        (k1.t_2) arg1;
                while (!done) {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                if (!((k1.i_2) endpoints_).a) {
                                    endpoints_ = k1.c0_2.i(
                                            endpoints_);
                                }
                                // Each element is read as an Endpoint and appended, so list order
                                // follows wire order.
                                endpoints_.add(
                                        (Endpoint) input.c(Endpoint.DEFAULT_INSTANCE.n(), extensionRegistry));
                                break;
                            }
                            case 18: {
                                if (!((k1.i_2) fallbackEndpoints_).a) {
                                    fallbackEndpoints_ = k1.c0_2.i(
                                            fallbackEndpoints_);
                                }
                                fallbackEndpoints_.add(
                                        (Endpoint) input.c(Endpoint.DEFAULT_INSTANCE.n(), extensionRegistry));
                                break;
                            }
                            // Tags 24 = 3<<3|0, 32 = 4<<3|0 and 40 = 5<<3|0. The bit is set before
                            // input.o() runs, so if the read fails the bit stays set and the field
                            // keeps its old value.
                            case 24: {
                                bitField |= 0x00000001;
                                enabled_ = input.o();
                                break;
                            }
                            case 32: {
                                bitField |= 0x00000002;
                                retryOnFailure_ = input.o();
                                break;
                            }
                            case 40: {
                                bitField |= 0x00000004;
                                verbose_ = input.o();
                                break;
                            }
                            // Any other tag goes to l(), and a false result ends the loop.
                            default: {
                                if (!l(
                                        tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (k1.i0_2 e) {
                        // Both failures leave as RuntimeException, and an IOException is first
                        // turned into a k1.i0_2 that carries its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new k1.i0_2(
                                        e.getMessage()));
                    }
                }
            }
            // The parse loop falls through into this break, so parsing also returns
            // DEFAULT_INSTANCE.
            case 7:
                break;
            case 8: {
                // The null check is repeated under the class lock so that only one k1.w_2 is
                // stored, and the volatile field makes it visible to other threads.
                if (PARSER == null) {
                    synchronized (SyncOptions.class) {
                        if (PARSER == null) {
                            PARSER = new k1.w_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }

        return DEFAULT_INSTANCE;
    }

    public static final SyncOptions DEFAULT_INSTANCE;

    static {
        // Built during class initialization, with o() called on it, before c() can hand it out.
        DEFAULT_INSTANCE = new SyncOptions();
        DEFAULT_INSTANCE.o();
    }

    public static volatile k1.w_2
            PARSER;
}
