/*
 * A protobuf message with one optional string and two repeated strings. a writes the fields and d
 * computes and caches the encoded size. c dispatches on FieldSwitchMap.methodIndices to create
 * instances, return the default, merge, parse or hand out the parser. a and d must cover the same
 * fields, or the cached size stops matching the bytes that are written.
 */
package app.messages;

import java.io.IOException;

/**
 * A list of apps handed to the SDK's JS bridge: name (field 1, bit 1), packages (field 2) and
 * labels (field 3), where labels run parallel to packages.
 */
public final class AppListResponse extends k1.c0_2 {
  public static volatile k1.w_2 PARSER;
  public static final AppListResponse DEFAULT_INSTANCE = new AppListResponse();

  static {
    DEFAULT_INSTANCE.o();
  }

  /**
   * Bit 1 marks name as present; without it name is neither written nor counted in the size.
   */
  public int bitField;
  public String name = "";
  public k1.g0_2 packages = k1.l0_2.c;
  public k1.g0_2 labels = k1.l0_2.c;

  @Override
  public final void a(k1.r_2 output) throws IOException {
    if ((bitField & 1) == 1) {
      output.y0(1, name);
    }
    // Each element is written as its own field 2 entry in list order, and all labels come after
    // all packages, so labels pair with packages by position alone.
    for (int i = 0; i < packages.size(); i++) {
      output.y0(2, (String) packages.get(i));
    }
    for (int i = 0; i < labels.size(); i++) {
      output.y0(3, (String) labels.get(i));
    }
    b.c(output);
  }

  @Override
  public final int d() {
    // A value in c other than -1 is returned as is; otherwise the sum below is computed and stored
    // in c, so it runs once per instance.
    int size = c;
    if (size != -1) return size;
    size = 0;
    if ((bitField & 1) == 1) {
      size += k1.r_2.D0(1, name);
    }
    for (int i = 0; i < packages.size(); i++) {
      size += k1.r_2.D0(2, (String) packages.get(i));
    }
    for (int i = 0; i < labels.size(); i++) {
      size += k1.r_2.D0(3, (String) labels.get(i));
    }
    size += b.e();
    c = size;
    return size;
  }

  @Override
  public final Object c(int method, Object arg0, Object arg1) {
    // method must be at least 1 and within the table, or the array access throws.
    switch (FieldSwitchMap.methodIndices[method - 1]) {
      case 1:
        return new AppListResponse();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        ((k1.i_2) packages).a = false;
        ((k1.i_2) labels).a = false;
        return null;
      case 4:
        return new k1.v_2(DEFAULT_INSTANCE);
      case 5: {
        k1.b0_2 visitor = (k1.b0_2) arg0;
        AppListResponse other = (AppListResponse) arg1;
        name = visitor.a(name, other.name, (bitField & 1) == 1, (other.bitField & 1) == 1);
        packages = visitor.e(packages, other.packages);
        labels = visitor.e(labels, other.labels);
        // bitField is merged only for the visitor k1.a0_2.a; any other visitor leaves the presence
        // bits as they were.
        if (visitor == k1.a0_2.a) {
          bitField |= other.bitField;
        }
        return this;
      }
      case 6: {
        k1.n_2 input = (k1.n_2) arg0;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.a();
            // Each tag is the field number times 8 plus wire type 2, so 10, 18 and 26 are fields
            // 1, 2 and 3; tag 0 ends the input.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                String value = input.p();
                bitField |= 1;
                name = value;
                break;
              }
              case 18: {
                String value = input.p();
                if (!((k1.i_2) packages).a) {
                  packages = k1.c0_2.i(packages);
                }
                // Values are appended, so a repeated field that appears twice yields two entries;
                // nothing checks that labels and packages end up the same length.
                packages.add(value);
                break;
              }
              case 26: {
                String value = input.p();
                if (!((k1.i_2) labels).a) {
                  labels = k1.c0_2.i(labels);
                }
                labels.add(value);
                break;
              }
              default:
                // Any other tag goes to l, and a false result stops parsing.
                if (!l(tag, input)) {
                  done = true;
                }
                break;
            }
          } catch (k1.i0_2 e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Both kinds of failure become a RuntimeException; a plain IOException is first
            // wrapped in k1.i0_2.
            throw new RuntimeException(new k1.i0_2(e.getMessage()));
          }
        }
        break;
      }
      case 7:
        break;
      case 8:
        // Lazy double-checked creation; PARSER is volatile, so no thread sees a half-built parser.
        if (PARSER == null) {
          synchronized (AppListResponse.class) {
            if (PARSER == null) {
              PARSER = new k1.w_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }
}
