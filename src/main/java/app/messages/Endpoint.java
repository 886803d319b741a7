package app.messages;

import app.proto.SharedBuilder;
import java.io.IOException;

/**
 * Message with two string fields and one flag. bitField marks key_ with 0x1, value_ with 0x2 and
 * remove_ with 0x4. Field number 3 is not used, so remove_ is field 4 and is read with tag 32.
 */
public final class Endpoint extends k1.c0_2 {
    public Endpoint() {
        // Both strings start as "", so an unset key_ or value_ is never null when it is read or
        // written.
        key_ = "";
        value_ = "";
    }

    public int bitField;
    public String key_;
    public String value_;
    public boolean remove_;

    @Override
    public final void a(k1.r_2 output)
            throws IOException {
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.y0(1, key_);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.y0(2, value_);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.B0(4, remove_);
        }
        b.c(output);
    }

    @Override
    public final int d() {
        // The size is cached in c, with -1 meaning not yet computed. It must mirror a() field for
        // field, including field 4 for remove_.
        int size = c;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += k1.r_2
                    .D0(1, key_);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += k1.r_2
                    .D0(2, value_);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += k1.r_2
                    .P0(4);
        }
        size += b.e();
        c = size;
        return size;
    }

    @Override
    public final Object c(
            int method,
            Object arg0, Object arg1) {
        // method is a 1-based index into FieldSwitchMap.methodIndices, the same table that SyncOptions
        // and Schedule use.
        switch (FieldSwitchMap.methodIndices[method - 1]) {
            case 1:
                return new Endpoint();
            case 4:
                return new SharedBuilder(3, 0);
            case 2:
                return DEFAULT_INSTANCE;
            // There are no repeated fields to freeze, so this case only returns null.
            case 3:
                return null;
            case 5: {
                k1.b0_2 visitor =
                        (k1.b0_2) arg0;
                Endpoint other = (Endpoint) arg1;
                // Each field is merged together with both sides' presence bits. The string fields
                // pass the bits after the values, while remove_ passes each bit before its value.
                key_ = visitor.a(
                        key_, other.key_,
                        ((bitField & 0x00000001) == 0x00000001),
                        ((other.bitField & 0x00000001) == 0x00000001));
                value_ = visitor.a(
                        value_, other.value_,
                        ((bitField & 0x00000002) == 0x00000002),
                        ((other.bitField & 0x00000002) == 0x00000002));
                remove_ = visitor.c(
                        ((bitField & 0x00000004) == 0x00000004), remove_,
                        ((other.bitField & 0x00000004) == 0x00000004), other.remove_);
                // Presence bits are combined only for the k1.a0_2.a visitor.
                if (visitor == k1.a0_2.a) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case 6: {
                boolean done = false;
                k1.n_2 input =
                        (k1.n_2) arg0;
                // arg1 is not read, and tags follow field<<3|wire type: 10 is key_, 18 is value_
                // and 32 = 4<<3|0 is remove_. A field-3 tag goes to the default branch.
                while (!done) {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // The string is read before the bit is set, so a failed read
                                // leaves both the bit and key_ unchanged.
                                String s = input.p();
                                bitField |= 0x00000001;
                                key_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.p();
                                bitField |= 0x00000002;
                                value_ = s;
                                break;
                            }
                            case 32: {
                                bitField |= 0x00000004;
                                remove_ = input.o();
                                break;
                            }
                            default: {
                                if (!l(
                                        tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (k1.i0_2 e) {
                        // Both failure kinds leave as a RuntimeException. An IOException keeps
                        // only its message inside a new k1.i0_2.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new k1.i0_2(
                                        e.getMessage()));
                    }
                }
            }
            // Parsing falls through to here, and the method returns DEFAULT_INSTANCE rather than
            // this instance.
            case 7:
                break;
            case 8: {
                // PARSER is created at most once, under the class lock. It is volatile so that an
                // unlocked read sees a complete object.
                if (PARSER == null) {
                    synchronized (Endpoint.class) {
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

    public static final Endpoint DEFAULT_INSTANCE;

    static {
        // DEFAULT_INSTANCE must be ready before it is returned by case 2 or handed to the parser.
        DEFAULT_INSTANCE = new Endpoint();
        DEFAULT_INSTANCE.o();
    }

    public static volatile k1.w_2
            PARSER;
}
