/*
 * Carries an interval and a ratio, each written only when its presence bit is set: the interval
 * goes through x0 as field 1, and the ratio goes out as its raw 64-bit pattern in field 2. d()
 * follows the same checks to compute and cache the size. c(...) handles creation, merging and
 * parsing, and hands out PageOptionsDraft as the builder. Envelope holds two of these, in first
 * and second.
 */
package app.messages;

import java.io.IOException;

/**
 * Message with intervalMs_ as field 1 and ratio_ as field 2; bits 0x1 and 0x2 of bitField0
 * record which of them were set.
 */
public final class Metrics extends k1.c0_2 {
  public static volatile k1.w_2 PARSER;
  public static final Metrics DEFAULT_INSTANCE = new Metrics();
  public int bitField0;
  public long intervalMs_;
  public double ratio_;

  static {
    DEFAULT_INSTANCE.o();
  }

  public Metrics() {
    // ratio_ defaults to 1 rather than 0, with bit 0x2 clear, so an untouched instance reports 1
    // but writes no field 2.
    ratio_ = 1D;
  }

  @Override
  public final void a(k1.r_2 output)
                      throws java.io.IOException {
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.x0(1, intervalMs_);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      // Raw bits keep NaN patterns and negative zero exactly; the parser restores them with
      // longBitsToDouble.
      output.K0(2, Double.doubleToRawLongBits(ratio_));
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
        .L0(1, intervalMs_);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      // Tag plus a fixed 8-byte double.
      size += k1.r_2.Q0(2) + 8;
    }
    size += b.e();
    c = size;
    return size;
  }

  @Override
  public final Object c(
      int method, Object arg0, Object arg1) {
    int[] switchMap = FieldSwitchMap.methodIndices;
    // 0 stands for a missing method.
    if (method == 0) {
      throw null;
    }
    switch (switchMap[method - 1]) {
      case 1: {
        return new app.messages.Metrics();
      }
      case 2: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        return null;
      }
      case 4: {
        return new PageOptionsDraft(DEFAULT_INSTANCE);
      }
      case 5: {
        k1.b0_2 visitor = (k1.b0_2) arg0;
        app.messages.Metrics other = (app.messages.Metrics) arg1;
        // The long merge passes own presence, own value, other's value, then other's presence,
        // while the double merge below passes own presence, own value, other's presence, then
        // other's value. The two visitor methods take their flags in different positions.
        intervalMs_ = visitor.a(
            ((bitField0 & 0x00000001) == 0x00000001),
            intervalMs_,
            other.intervalMs_,
            ((other.bitField0 & 0x00000001) == 0x00000001));
        ratio_ = visitor.g(
            ((bitField0 & 0x00000002) == 0x00000002),
            ratio_,
            ((other.bitField0 & 0x00000002) == 0x00000002),
            other.ratio_);
        // Bits are OR-ed in only for the visitor k1.a0_2.a, so a field set on either side then
        // counts as set.
        if (visitor == k1.a0_2.a) {
          bitField0 |= other.bitField0;
        }
        return this;
      }
      case 6: {
        k1.n_2 input = (k1.n_2) arg0;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 8 is field 1 as a varint, and tag 17 is field 2 as a fixed 64-bit value (2 × 8
              // + 1). Any other tag goes to l(tag, input).
              case 8: {
                bitField0 |= 0x00000001;
                intervalMs_ = input.t();
                break;
              }
              case 17: {
                bitField0 |= 0x00000002;
                ratio_ = Double.longBitsToDouble(input.w());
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
            // An IOException is wrapped in k1.i0_2, keeping its message, so both failure kinds
            // surface as a RuntimeException.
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
        if (PARSER == null) {
          synchronized (app.messages.Metrics.class) {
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
