/*
 * Carries two ints and a string as fields 2, 3 and 4, each written only when its bit in bitField0
 * is set; field 1 is never written or parsed here. d() repeats a()'s checks to compute and cache
 * the size. c(...) dispatches through SwitchMaps.switchMap to create, merge or parse instances,
 * and hands out ValueBuilder as the builder.
 */
package app.messages;

import java.io.IOException;

public final class Record extends k1.c0_2 {
  public static volatile k1.w_2 PARSER;
  public static final Record DEFAULT_INSTANCE = new Record();
  /**
   * Bit 0x1 marks major_, 0x2 marks minor_ and 0x4 marks label_, so the bits do not line up with
   * the field numbers, which start at 2.
   */
  public int bitField0;
  public int major_;
  public int minor_;
  public String label_;

  static {
    DEFAULT_INSTANCE.o();
  }

  public Record() {
    // label_ starts empty with bit 0x4 clear, so a fresh instance writes nothing for field 4.
    label_ = "";
  }

  @Override
  public final void a(k1.r_2 output)
                      throws java.io.IOException {
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.J0(2, major_);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.J0(3, minor_);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.y0(4, label_);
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
        .N0(2, major_);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += k1.r_2
        .N0(3, minor_);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += k1.r_2.D0(4, label_);
    }
    size += b.e();
    c = size;
    return size;
  }

  @Override
  public final Object c(
      int method, Object arg0, Object arg1) {
    // The map comes from SwitchMaps rather than FieldSwitchMap. For example, method 5 reads
    // switchMap[4], which is 1, and returns a new Record, while method 1 reads switchMap[0], which
    // is 2, and returns DEFAULT_INSTANCE.
    int[] switchMap = SwitchMaps.switchMap;
    // 0 stands for a missing method.
    if (method == 0) {
      throw null;
    }
    switch (switchMap[method - 1]) {
      case 1: {
        return new Record();
      }
      case 2: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        return null;
      }
      case 4: {
        return new ValueBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        k1.b0_2 visitor = (k1.b0_2) arg0;
        Record other = (Record) arg1;
        major_ = visitor.l(
            major_,
            other.major_,
            ((bitField0 & 0x00000001) == 0x00000001),
            ((other.bitField0 & 0x00000001) == 0x00000001));
        minor_ = visitor.l(
            minor_,
            other.minor_,
            ((bitField0 & 0x00000002) == 0x00000002),
            ((other.bitField0 & 0x00000002) == 0x00000002));
        label_ = visitor.a(
            label_,
            other.label_,
            ((bitField0 & 0x00000004) == 0x00000004),
            ((other.bitField0 & 0x00000004) == 0x00000004));
        // Presence bits carry over only for the visitor k1.a0_2.a.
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
              // Tags are the field number times 8 plus a wire type: 16 and 24 are fields 2 and 3
              // as varints, and 34 is field 4 length-delimited. A tag 8 for field 1 would fall
              // through to l(tag, input).
              case 16: {
                bitField0 |= 0x00000001;
                major_ = input.r();
                break;
              }
              case 24: {
                bitField0 |= 0x00000002;
                minor_ = input.r();
                break;
              }
              case 34: {
                // The string is read before the bit is set, so a failing read leaves both bit 0x4
                // and label_ as they were.
                String value = input.p();
                bitField0 |= 0x00000004;
                label_ = value;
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
        // Parsing falls out of the switch, so this case returns DEFAULT_INSTANCE rather than this.
        break;
      }
      case 7: {
        break;
      }
      case 8: {
        if (PARSER == null) {
          synchronized (Record.class) {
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
