/*
 * Wraps a single 64-bit value. a() writes it through x0 only when its presence bit is set, and d()
 * repeats that check to compute and cache the size. c(...) dispatches creation, merging and
 * parsing, and hands out LongHolderBuilder as its builder. Envelope carries this type as payload
 * case 2.
 */
package app.messages;

import java.io.IOException;

/**
 * Single-field message: intervalMs_ is field 1, with bit 0x1 of bitField0 marking it set.
 */
public final class LongHolder extends k1.c0_2 {
  public static volatile k1.w_2 PARSER;
  public static final LongHolder DEFAULT_INSTANCE = new LongHolder();
  public int bitField0;
  /**
   * Defaults to 0 with the bit clear, so an untouched instance writes no field 1.
   */
  public long intervalMs_;

  static {
    DEFAULT_INSTANCE.o();
  }

  public LongHolder() {
  }

  @Override
  public final void a(k1.r_2 output)
                      throws java.io.IOException {
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.x0(1, intervalMs_);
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
        return new app.messages.LongHolder();
      }
      case 2: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        return null;
      }
      case 4: {
        return new LongHolderBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        k1.b0_2 visitor = (k1.b0_2) arg0;
        app.messages.LongHolder other = (app.messages.LongHolder) arg1;
        // The argument order is own presence, own value, other's value, then other's presence.
        // Swapping two of them would still compile, because both booleans and both longs share a
        // type.
        intervalMs_ = visitor.a(
            ((bitField0 & 0x00000001) == 0x00000001),
            intervalMs_,
            other.intervalMs_,
            ((other.bitField0 & 0x00000001) == 0x00000001));
        // Other's presence bit carries over only for the visitor k1.a0_2.a.
        if (visitor == k1.a0_2.a) {
          bitField0 |= other.bitField0;
        }
        return this;
      }
      case 6: {
        k1.n_2 input = (k1.n_2) arg0;
        // Only arg0 is read here; unlike Envelope's parser, no sub-message is parsed, so no
        // extension registry is taken from arg1.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                bitField0 |= 0x00000001;
                // Tag 8 is field 1 as a varint. A repeated occurrence overwrites the earlier one,
                // so the last value read wins.
                intervalMs_ = input.t();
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
          synchronized (app.messages.LongHolder.class) {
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
