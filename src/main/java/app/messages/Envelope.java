/*
 * Holds a message with a mode, two Metrics sub-messages, a scale, a title, a flags value and a
 * payload that is either a LongHolder (case 2) or a PageOptions (case 7). Presence is tracked in
 * bitField0 and the payload's kind in payloadCase_. a() writes only the fields whose bit or case
 * is set, d() computes the matching size and caches it in c, and c(...) dispatches creation,
 * merging and parsing. a() and d() must test the same conditions, or the cached size would not
 * match the bytes written.
 */
package app.messages;

import enums.CaseEnum;
import java.io.IOException;

public final class Envelope extends k1.c0_2 {
  public static volatile k1.w_2 PARSER;
  public static final Envelope DEFAULT_INSTANCE = new Envelope();
  /**
   * Bits are 0x1 for mode_, 0x2 for first, 0x4 for second, 0x8 for scale_, 0x10 for title_ and
   * 0x80 for flags_; the payload has no bit and is tracked by payloadCase_ instead.
   */
  public int bitField0;
  /**
   * Holds a LongHolder when payloadCase_ is 2 and a PageOptions when it is 7; every cast below
   * relies on that pairing.
   */
  public Object payload;
  public app.messages.Metrics first;
  public app.messages.Metrics second;
  public double scale_;
  public int flags_;
  public int payloadCase_ = 0;
  public int mode_;
  public String title_;

  static {
    DEFAULT_INSTANCE.o();
  }

  /**
   * mode_ starts at 1, a value the parser accepts, and title_ starts empty, with both bits clear,
   * so a fresh instance writes neither field.
   */
  public Envelope() {
    mode_ = 1;
    title_ = "";
  }

  @Override
  public final void a(k1.r_2 output)
                      throws java.io.IOException {
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.J0(1, mode_);
    }
    if (payloadCase_ == 2) {
      output.A0(2, (app.messages.LongHolder) payload);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      // A set bit with a null reference still writes field 3, using the Metrics default instance
      // as its content.
      output.A0(3, first == null ? app.messages.Metrics.DEFAULT_INSTANCE : first);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.A0(4, second == null ? app.messages.Metrics.DEFAULT_INSTANCE : second);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      // The double is written as its raw 64-bit pattern, so NaN payloads and negative zero
      // survive; the parser reverses this with longBitsToDouble.
      output.K0(5, Double.doubleToRawLongBits(scale_));
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      output.y0(6, title_);
    }
    if (payloadCase_ == 7) {
      output.A0(7, (app.messages.PageOptions) payload);
    }
    if (((bitField0 & 0x00000080) == 0x00000080)) {
      output.J0(8, flags_);
    }
    b.c(output);
  }

  @Override
  public final int d() {
    // c stays -1 until the first computation, and any other value is returned without recounting.
    int size = c;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += k1.r_2
        .O0(1, mode_);
    }
    if (payloadCase_ == 2) {
      size += k1.r_2
          .F0(2, (app.messages.LongHolder) payload);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += k1.r_2
        .F0(3, first == null ? app.messages.Metrics.DEFAULT_INSTANCE : first);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += k1.r_2
        .F0(4, second == null ? app.messages.Metrics.DEFAULT_INSTANCE : second);
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      // Tag plus a fixed 8-byte double.
      size += k1.r_2.Q0(5) + 8;
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      size += k1.r_2.D0(6, title_);
    }
    if (payloadCase_ == 7) {
      size += k1.r_2
          .F0(7, (app.messages.PageOptions) payload);
    }
    if (((bitField0 & 0x00000080) == 0x00000080)) {
      size += k1.r_2
        .N0(8, flags_);
    }
    size += b.e();
    c = size;
    return size;
  }

  @Override
  public final Object c(
      int method, Object arg0, Object arg1) {
    // method is 1-based: method m selects methodIndices[m - 1], and that case number picks the
    // branch below.
    int[] switchMap = FieldSwitchMap.methodIndices;
    // 0 stands for a missing method.
    if (method == 0) {
      throw null;
    }
    switch (switchMap[method - 1]) {
      case 1: {
        return new app.messages.Envelope();
      }
      case 2: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        return null;
      }
      case 4: {
        return new PageInfoBuilder2(DEFAULT_INSTANCE);
      }
      case 5: {
        k1.b0_2 visitor = (k1.b0_2) arg0;
        app.messages.Envelope other = (app.messages.Envelope) arg1;
        mode_ = visitor.l(
            mode_, other.mode_,
            ((bitField0 & 0x00000001) == 0x00000001),
            ((other.bitField0 & 0x00000001) == 0x00000001));
        first = (app.messages.Metrics) visitor.k(first, other.first);
        second = (app.messages.Metrics) visitor.k(second, other.second);
        scale_ = visitor.g(
            ((bitField0 & 0x00000008) == 0x00000008),
            scale_,
            ((other.bitField0 & 0x00000008) == 0x00000008),
            other.scale_);
        title_ = visitor.a(
            title_,
            other.title_,
            ((bitField0 & 0x00000010) == 0x00000010),
            ((other.bitField0 & 0x00000010) == 0x00000010));
        flags_ = visitor.l(
            flags_,
            other.flags_,
            ((bitField0 & 0x00000080) == 0x00000080),
            ((other.bitField0 & 0x00000080) == 0x00000080));
        // Merge the payload by the case set on the other message.
        int mergeCase = other.payloadCase_;
        // The conditional maps other's case 2 to 1, 7 to 2, 0 to 3 and anything else to 0, before
        // CaseEnum.ordinal and typeIndices choose a branch; for example, other.payloadCase_ = 7
        // passes 2.
        switch (FieldSwitchMap.typeIndices[CaseEnum.ordinal(
            mergeCase != 0 ? mergeCase != 2 ? mergeCase != 7 ? 0 : 2 : 1 : 3)]) {
          case 1: {
            payload = visitor.b((payloadCase_ == 2), payload, other.payload);
            break;
          }
          case 2: {
            payload = visitor.b((payloadCase_ == 7), payload, other.payload);
            break;
          }
          case 3: {
            visitor.a(payloadCase_ != 0);
            break;
          }
          default:
            break;
        }
        // Other's payload case and presence bits are copied in only for the visitor k1.a0_2.a;
        // with any other visitor, payloadCase_ and bitField0 stay unchanged even though the field
        // values above were reassigned.
        if (visitor == k1.a0_2.a) {
          int otherCase = other.payloadCase_;
          if (otherCase != 0) payloadCase_ = otherCase;
          // OR-ing keeps this message's bits and adds other's, so a field present in either
          // message counts as present.
          bitField0 |= other.bitField0;
        }
        return this;
      }
      case 6: {
        k1.n_2 input = (k1.n_2) arg0;
        k1.t_2 extensionRegistry =
            (k1.t_2) arg1;
        boolean done = false;
        // Each tag is the field number times 8 plus a wire type: 18 is field 2 length-delimited,
        // and 41 is field 5 as fixed 64 bits. The loop ends on tag 0, or when l(tag, input)
        // returns false.
        while (!done) {
          try {
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                int rawValue = input.r();
                // Only modes 1 and 2 are known; others are kept as unknown fields.
                if (rawValue != 1 && rawValue != 2) {
                  // mode_ and bit 0x1 stay as they were, so an unrecognised value does not replace
                  // an earlier valid one.
                  j(1, rawValue);
                } else {
                  bitField0 |= 0x00000001;
                  mode_ = rawValue;
                }
                break;
              }
              case 18: {
                k1.v_2 subBuilder = null;
                // If a LongHolder payload is already present, its p() result receives the newly
                // parsed value through c, and payload becomes that builder's e() result. A
                // PageOptions payload is simply replaced, and the case switches to 2.
                if (payloadCase_ == 2) {
                  subBuilder = (LongHolderBuilder) ((app.messages.LongHolder) payload).p();
                }
                payload = input.c(app.messages.LongHolder.DEFAULT_INSTANCE.n(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.c((app.messages.LongHolder) payload);
                  payload = subBuilder.e();
                }
                payloadCase_ = 2;
                break;
              }
              case 26: {
                k1.v_2 subBuilder = null;
                // The same pattern applies to first: an earlier value's p() builder receives the
                // new one through c, and first becomes its e() result.
                if (((bitField0 & 0x00000002) == 0x00000002)) {
                  subBuilder = (PageOptionsDraft) first.p();
                }
                first = (app.messages.Metrics) input.c(app.messages.Metrics.DEFAULT_INSTANCE.n(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.c(first);
                  first = (app.messages.Metrics) subBuilder.e();
                }
                bitField0 |= 0x00000002;
                break;
              }
              case 34: {
                k1.v_2 subBuilder = null;
                if (((bitField0 & 0x00000004) == 0x00000004)) {
                  subBuilder = (PageOptionsDraft) second.p();
                }
                second = (app.messages.Metrics) input.c(app.messages.Metrics.DEFAULT_INSTANCE.n(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.c(second);
                  second = (app.messages.Metrics) subBuilder.e();
                }
                bitField0 |= 0x00000004;
                break;
              }
              case 41: {
                bitField0 |= 0x00000008;
                scale_ = Double.longBitsToDouble(input.w());
                break;
              }
              case 50: {
                String value = input.p();
                bitField0 |= 0x00000010;
                title_ = value;
                break;
              }
              case 58: {
                k1.v_2 subBuilder = null;
                if (payloadCase_ == 7) {
                  subBuilder = (PageOptionsBuilder) ((PageOptions) payload).p();
                }
                payload = input.c(app.messages.PageOptions.DEFAULT_INSTANCE.n(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.c((app.messages.PageOptions) payload);
                  payload = subBuilder.e();
                }
                payloadCase_ = 7;
                break;
              }
              case 64: {
                bitField0 |= 0x00000080;
                flags_ = input.r();
                break;
              }
              default: {
                if (!l(tag, input)) {
                  done = true;
                }
                break;
              }
            }
          } catch (k1.i0_2 e) {
            // Both kinds of failure leave as a RuntimeException; an IOException is first wrapped
            // in k1.i0_2 with its message. Fields parsed before the failure stay assigned.
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new k1.i0_2(e.getMessage()));
          }
        }
        break;
      }
      case 7: {
        break;
      }
      case 8: {
        // This is double-checked locking on the volatile PARSER. The outer check skips the lock
        // once PARSER exists, and the inner check stops two threads that both saw null from each
        // creating one.
        if (PARSER == null) {
          synchronized (app.messages.Envelope.class) {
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
}
