package app.messages;

import java.io.IOException;
import k1.c0_2;
import k1.i0_2;
import k1.w_2;
import k1.t_2;
import k1.r_2;
import k1.n_2;
import k1.b0_2;
import k1.a0_2;

/**
 * Message with one sub-message and six scalars. Bits 1 to 64 mark source_, requestId_, position_,
 * enabled_, currentUrl_, offset_ and limit_, written as fields 1 and 6 to 11.
 */
public final class PageInfo extends c0_2 {
    public static final PageInfo DEFAULT_INSTANCE;
    public static volatile w_2 PARSER = null;
    public int bits;
    public String currentUrl_ = "";
    /**
     * Starts at -1 even while bit 2 is clear; only the bit decides whether it is written or sized.
     */
    public int requestId_ = -1;
    public ChildRecord source_;
    public int position_;
    public boolean enabled_;
    public int offset_;
    public int limit_;

    public PageInfo() {
    }

    public static PageInfoBuilder newBuilder() {
        // Case 4 of dynamicMethod creates a PageInfoBuilder, matching this cast.
        return (PageInfoBuilder) DEFAULT_INSTANCE.p();
    }

    @Override
    public final Object c(int i, Object arg0, Object arg1) {
        if (i == 0) {
            // Index 0 throws NullPointerException; other indices map through
            // ExtensionRegistrySwitch at i - 1.
            throw null;
        }
        switch (FieldSwitchMap.methodIndices[i - 1]) {
            case 1:
                return new PageInfo();
            case 2:
                return DEFAULT_INSTANCE;
            // There are no list fields here, so nothing is marked unmodifiable.
            case 3:
                return null;
            case 4:
                return new PageInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                b0_2 visitor = (b0_2) arg0;
                PageInfo other = (PageInfo) arg1;
                // source_ is merged without testing bit 1; the visitor gets both references as
                // they are.
                this.source_ = (ChildRecord) visitor.k(this.source_, other.source_);
                this.requestId_ = visitor.l(this.requestId_, other.requestId_, (this.bits & 2) == 2, (other.bits & 2) == 2);
                this.position_ = visitor.l(this.position_, other.position_, (this.bits & 4) == 4, (other.bits & 4) == 4);
                this.enabled_ = visitor.c((this.bits & 8) == 8, this.enabled_, (other.bits & 8) == 8, other.enabled_);
                this.currentUrl_ = visitor.a(this.currentUrl_, other.currentUrl_, (this.bits & 16) == 16, (other.bits & 16) == 16);
                this.offset_ = visitor.l(this.offset_, other.offset_, (this.bits & 32) == 32, (other.bits & 32) == 32);
                this.limit_ = visitor.l(this.limit_, other.limit_, (this.bits & 64) == 64, (other.bits & 64) == 64);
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
                            if (tag == 10) {
                                ChildBuilder subBuilder = null;
                                // A second field 1 is merged into the source_ already read instead
                                // of replacing it.
                                if ((this.bits & 1) == 1) {
                                    subBuilder = (ChildBuilder) this.source_.p();
                                }
                                ChildRecord parsedSource = (ChildRecord) reader.c(ChildRecord.DEFAULT_INSTANCE.n(), extensionRegistry);
                                this.source_ = parsedSource;
                                if (subBuilder != null) {
                                    subBuilder.c(parsedSource);
                                    this.source_ = (ChildRecord) subBuilder.e();
                                }
                                this.bits |= 1;
                            } else if (tag == 48) {
                                // Tag 48 is field 6 as a varint. A value AdFormat does not know
                                // leaves bit 2 clear and requestId_ unchanged.
                                int rawValue = reader.r();
                                // unknown enum values are kept as unknown fields
                                if (AdFormat.forNumber(rawValue) == null) {
                                    j(6, rawValue);
                                } else {
                                    this.bits |= 2;
                                    this.requestId_ = rawValue;
                                }
                            } else if (tag == 56) {
                                this.bits |= 4;
                                this.position_ = reader.r();
                            } else if (tag == 64) {
                                this.bits |= 8;
                                this.enabled_ = reader.o();
                            } else if (tag == 74) {
                                String serialized = reader.p();
                                this.bits |= 16;
                                this.currentUrl_ = serialized;
                            } else if (tag == 80) {
                                this.bits |= 32;
                                this.offset_ = reader.r();
                            } else if (tag == 88) {
                                this.bits |= 64;
                                this.limit_ = reader.r();
                            } else if (!l(tag, reader)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (i0_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0_2(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Parsed fields live in this instance; the shared default is what gets returned.
                return DEFAULT_INSTANCE;
            case 7:
                break;
            case 8:
                // Double-checked creation under the class lock; the volatile field makes the
                // unlocked first check sound.
                if (PARSER == null) {
                    synchronized (PageInfo.class) {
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
        PageInfo defaultInstance = new PageInfo();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.o();
    }

    @Override
    public final void a(r_2 output) throws IOException {
        if ((this.bits & 1) == 1) {
            ChildRecord source = this.source_;
            // A set bit with a null source_ writes the default ChildRecord instead of failing.
            if (source == null) {
                source = ChildRecord.DEFAULT_INSTANCE;
            }
            output.A0(1, source);
        }
        if ((this.bits & 2) == 2) {
            output.J0(6, this.requestId_);
        }
        if ((this.bits & 4) == 4) {
            output.J0(7, this.position_);
        }
        if ((this.bits & 8) == 8) {
            output.B0(8, this.enabled_);
        }
        if ((this.bits & 16) == 16) {
            output.y0(9, this.currentUrl_);
        }
        if ((this.bits & 32) == 32) {
            output.J0(10, this.offset_);
        }
        if ((this.bits & 64) == 64) {
            output.J0(11, this.limit_);
        }
        this.b.c(output);
    }

    @Override
    public final int d() {
        int size;
        int size2 = this.c;
        // -1 means not yet computed; any other value is returned unchanged.
        if (size2 != -1) {
            return size2;
        }
        if ((this.bits & 1) == 1) {
            ChildRecord source = this.source_;
            if (source == null) {
                source = ChildRecord.DEFAULT_INSTANCE;
            }
            size = 0 + r_2.F0(1, source);
        } else {
            size = 0;
        }
        if ((this.bits & 2) == 2) {
            size += r_2.O0(6, this.requestId_);
        }
        if ((this.bits & 4) == 4) {
            size += r_2.N0(7, this.position_);
        }
        if ((this.bits & 8) == 8) {
            // Only the field number is passed, so the size does not depend on enabled_.
            size += r_2.P0(8);
        }
        if ((this.bits & 16) == 16) {
            size += r_2.D0(9, this.currentUrl_);
        }
        if ((this.bits & 32) == 32) {
            size += r_2.N0(10, this.offset_);
        }
        if ((this.bits & 64) == 64) {
            size += r_2.N0(11, this.limit_);
        }
        int size3 = size + this.b.e();
        this.c = size3;
        return size3;
    }
}
