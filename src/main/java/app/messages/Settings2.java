/*
 * A message holds two int fields, mode (default 1) and value, each with a presence bit, and
 * dispatches its c method through FieldSwitchMap.methodIndices as Record2 does. Writing and sizing
 * include only present fields, with the size cached in c. Parsing accepts a mode only when it is 1
 * or 2.
 */
package app.messages;

import java.io.IOException;

public final class Settings2 extends k1.c0_2 {
  public static volatile k1.w_2 PARSER;
  public static final Settings2 DEFAULT_INSTANCE;

  /**
   * Bit 1 marks mode present, bit 2 marks value present.
   */
  public int bitField;
  public int mode = 1;
  public int value;

  @Override
  public final void a(k1.r_2 output) throws IOException {
    if ((this.bitField & 1) == 1) {
      output.J0(1, this.mode);
    }

    if ((this.bitField & 2) == 2) {
      output.J0(2, this.value);
    }

    this.b.c(output);
  }

  /**
   * Mode is sized with O0 while value uses N0; the total is cached in c and reused while c is not
   * -1.
   */
  @Override
  public final int d() {
    int size = this.c;
    if (size != -1) {
      return size;
    } else {
      int total = (this.bitField & 1) == 1 ? k1.r_2.O0(1, this.mode) : 0;
      if ((this.bitField & 2) == 2) {
        total += k1.r_2.N0(2, this.value);
      }

      int result = total + this.b.e();
      this.c = result;
      return result;
    }
  }

  @Override
  public final Object c(int invocation, Object arg0, Object arg1) {
    if (invocation == 0) {
      throw new NullPointerException();
    }
    // Dispatch on the requested operation.
    switch (FieldSwitchMap.methodIndices[invocation - 1]) {
      case 1:
        return new Settings2();
      case 2:
        return DEFAULT_INSTANCE;
      // Nothing to prepare, since this record has no list field.
      case 3:
        return null;
      case 4:
        return new RecordBuilder(DEFAULT_INSTANCE);
      // Both presence bits are read before each assignment, and bitField takes the other's bits
      // only for the visitor k1.a0_2.a.
      case 5:
        k1.b0_2 visitor = (k1.b0_2)arg0;
        Settings2 settings2 = (Settings2)arg1;
        boolean hasMode = (this.bitField & 1) == 1;
        int currentMode = this.mode;
        boolean otherHasMode = (settings2.bitField & 1) == 1;
        this.mode = visitor.l(currentMode, settings2.mode, hasMode, otherHasMode);
        boolean hasValue = (this.bitField & 2) == 2;
        int currentValue = this.value;
        boolean otherHasValue = (settings2.bitField & 2) == 2;
        this.value = visitor.l(currentValue, settings2.value, hasValue, otherHasValue);
        if (visitor == k1.a0_2.a) {
          this.bitField |= settings2.bitField;
        }

        return this;
      // Tag 8 is field 1 times eight and tag 16 is field 2 times eight; arg1 is not read, and
      // DEFAULT_INSTANCE is returned rather than this.
      case 6:
        k1.n_2 input = (k1.n_2)arg0;
        boolean done = false;
        // Read tagged fields until the end of input or an unhandled tag.
        while (!done) {
          try {
            int tag = input.a();
            if (tag == 0) {
              done = true;
            } else if (tag == 8) {
              int parsedMode = input.r();
              // Only 1 and 2 are known values; any other is kept as an unknown field.
              if (parsedMode != 1 && parsedMode != 2) {
                // For example, a parsed 3 goes to j(1, 3), leaving bit 1 clear and mode at its
                // prior value, 1 by default.
                j(1, parsedMode);
              } else {
                this.bitField |= 1;
                this.mode = parsedMode;
              }
            } else if (tag == 16) {
              this.bitField |= 2;
              this.value = input.r();
            } else if (!this.l(tag, input)) {
              done = true;
            }
          } catch (k1.i0_2 parseError) {
            throw new RuntimeException(parseError);
          } catch (IOException ioError) {
            throw new RuntimeException(new k1.i0_2(ioError.getMessage()));
          } catch (Throwable error) {
            throw error;
          }
        }

        return DEFAULT_INSTANCE;
      case 7:
        return DEFAULT_INSTANCE;
      // Same double-checked lazy parser creation as in Record2.
      case 8:
        if (PARSER == null) {
          synchronized (Settings2.class) {
            if (PARSER == null) {
              PARSER = new k1.w_2(DEFAULT_INSTANCE);
            }
          }
        }

        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    Settings2 instance = new Settings2();
    DEFAULT_INSTANCE = instance;
    instance.o();
  }
}
