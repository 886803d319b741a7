/*
 * A protobuf message with no declared fields, built on the same method table as AppListResponse.
 * Writing and sizing use only b, parsing hands every tag to l, and merging leaves the record
 * unchanged.
 */
package app.messages;

import java.io.IOException;

/**
 * Sub-message held by Record2.child, EventRecord.location, PageInfo.source_, Schedule.window and
 * app.proto.Header.info (the click source of a report). Its fields are not read anywhere in the
 * tree, so they are all kept as unknown fields and written back as they came. Its builder is
 * ChildBuilder.
 */
public final class ChildRecord extends k1.c0_2 {
  public static volatile k1.w_2 PARSER;
  public static final ChildRecord DEFAULT_INSTANCE = new ChildRecord();

  static {
    DEFAULT_INSTANCE.o();
  }

  @Override
  public final void a(k1.r_2 output) throws IOException {
    b.c(output);
  }

  @Override
  public final int d() {
    // Returns the size cached in c, or on first use stores b.e() there and returns it.
    int size = c;
    if (size != -1) return size;
    size = b.e();
    c = size;
    return size;
  }

  @Override
  public final Object c(int method, Object arg0, Object arg1) {
    switch (FieldSwitchMap.methodIndices[method - 1]) {
      case 1:
        return new ChildRecord();
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        return null;
      case 4:
        // AppListResponse returns a k1.v_2 here, but this message returns a ChildBuilder.
        return new ChildBuilder();
      case 5:
        // There are no declared fields to merge, so the record comes back unchanged.
        return this;
      case 6: {
        k1.n_2 input = (k1.n_2) arg0;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.a();
            // Parsing stops at tag 0 or when l returns false; every other tag is handed to l.
            if (tag == 0 || !l(tag, input)) {
              done = true;
            }
          } catch (k1.i0_2 e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(new k1.i0_2(e.getMessage()));
          }
        }
        break;
      }
      case 7:
        break;
      case 8:
        // The same lazy double-checked PARSER creation as in AppListResponse.
        if (PARSER == null) {
          synchronized (ChildRecord.class) {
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
