package app.messages;

import java.io.IOException;
import app.proto.SharedBuilder;
import k1.c0_2;
import k1.i0_2;
import k1.w_2;
import k1.t_2;
import k1.r_2;
import k1.n_2;
import k1.b0_2;
import k1.a0_2;

/**
 * Wraps one optional SyncOptions as field 1; bit 1 marks it present.
 */
public final class Envelope2 extends c0_2 {
    public static final Envelope2 DEFAULT_INSTANCE;
    public static volatile w_2 PARSER = null;
    public int bits;
    public SyncOptions payload_;

    public Envelope2() {
    }

    @Override
    public final Object c(int i, Object arg0, Object arg1) {
        if (i == 0) {
            throw null;
        }
        // Indices go through MetricsSwitch, as in MetricSample, not through
        // ExtensionRegistrySwitch.
        switch (FieldSwitchMap.methodIndices[i - 1]) {
            case 1:
                return new Envelope2();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                // This message has no builder class of its own; a SharedBuilder is created
                // instead.
                return new SharedBuilder(2, 0);
            case 5:
                b0_2 visitor = (b0_2) arg0;
                Envelope2 other = (Envelope2) arg1;
                // payload_ is merged regardless of bit 1; bits are combined only for
                // a0_2.a.
                this.payload_ = (SyncOptions) visitor.k(this.payload_, other.payload_);
                if (visitor == a0_2.a) {
                    this.bits |= other.bits;
                }
                return this;
            case 6:
                n_2 reader = (n_2) arg0;
                t_2 extensionRegistry = (t_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = reader.a();
                        if (tag != 0) {
                            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
                            if (tag == 10) {
                                EnvelopeBuilder subBuilder = null;
                                // A repeated field 1 is merged into the payload already read
                                // instead of replacing it.
                                if ((this.bits & 1) == 1) {
                                    subBuilder = (EnvelopeBuilder) this.payload_.p();
                                }
                                SyncOptions parsedPayload = (SyncOptions) reader.c(SyncOptions.DEFAULT_INSTANCE.n(), extensionRegistry);
                                this.payload_ = parsedPayload;
                                if (subBuilder != null) {
                                    subBuilder.c(parsedPayload);
                                    this.payload_ = (SyncOptions) subBuilder.e();
                                }
                                this.bits |= 1;
                            } else if (!l(tag, reader)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (i0_2 e) {
                        // Failures leave as unchecked exceptions; an IOException becomes a
                        // i0_2 with the same message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0_2(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The payload is stored in this instance; the shared default is returned.
                return DEFAULT_INSTANCE;
            case 7:
                break;
            case 8:
                if (PARSER == null) {
                    synchronized (Envelope2.class) {
                        if (PARSER == null) {
                            PARSER = new w_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        Envelope2 defaultInstance = new Envelope2();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.o();
    }

    @Override
    public final void a(r_2 output) throws IOException {
        if ((this.bits & 1) == 1) {
            SyncOptions syncOptions = this.payload_;
            // A set bit with a null payload_ writes the default SyncOptions instead of failing.
            if (syncOptions == null) {
                syncOptions = SyncOptions.DEFAULT_INSTANCE;
            }
            output.A0(1, syncOptions);
        }
        this.b.c(output);
    }

    @Override
    public final int d() {
        int size;
        int size2 = this.c;
        // -1 means not yet computed; a stored size is returned as is.
        if (size2 != -1) {
            return size2;
        }
        if ((this.bits & 1) == 1) {
            SyncOptions syncOptions = this.payload_;
            if (syncOptions == null) {
                syncOptions = SyncOptions.DEFAULT_INSTANCE;
            }
            size = 0 + r_2.F0(1, syncOptions);
        } else {
            size = 0;
        }
        int size3 = size + this.b.e();
        this.c = size3;
        return size3;
    }
}
