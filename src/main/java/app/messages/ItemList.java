/*
 * Holds a repeated list of Envelope messages as field 1, kept in items_. a() writes each element
 * in list order, and d() sums their sizes into the cached c. c(...) dispatches creation, merging
 * and parsing; the parser appends one element per field-1 occurrence, so list order follows input
 * order.
 */
package app.messages;

import app.proto.SharedBuilder;
import java.io.IOException;

public final class ItemList extends k1.c0_2 {
  public static volatile k1.w_2 PARSER;
  public static final ItemList DEFAULT_INSTANCE = new ItemList();
  /**
   * Starts as k1.l0_2.c from the instance initializer. The parser may swap it for another list
   * before adding, so a reference taken earlier may no longer be the list being filled.
   */
  public k1.g0_2 items_;
  {
    items_ = k1.l0_2.c;
  }

  static {
    DEFAULT_INSTANCE.o();
  }

  public ItemList() {
  }

  @Override
  public final void a(k1.r_2 output)
                      throws java.io.IOException {
    // An empty list writes no field 1 at all, and each element is written as its own field 1
    // entry.
    for (int i = 0; i < items_.size(); i++) {
      output.A0(1, (k1.j0_2) items_.get(i));
    }
    b.c(output);
  }

  @Override
  public final int d() {
    int size = c;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < items_.size(); i++) {
      size += k1.r_2
        .F0(1, (k1.j0_2) items_.get(i));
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
        return new app.messages.ItemList();
      }
      case 2: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        // Freeze the list.
        ((k1.i_2) items_).a = false;
        return null;
      }
      case 4: {
        // Unlike the other messages here, the builder comes from SharedBuilder with arguments 6
        // and 0, rather than being seeded with DEFAULT_INSTANCE.
        return new SharedBuilder(6, 0);
      }
      case 5: {
        k1.b0_2 visitor = (k1.b0_2) arg0;
        app.messages.ItemList other = (app.messages.ItemList) arg1;
        // A repeated field has no presence bits, so the visitor receives only the two lists, and
        // its result replaces items_.
        items_ = visitor.e(
            items_, other.items_);
        return this;
      }
      case 6: {
        k1.n_2 input = (k1.n_2) arg0;
        k1.t_2 extensionRegistry =
            (k1.t_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                k1.g0_2 list = items_;
                // When the list's a flag is false, as case 3 leaves it, items_ is first replaced
                // by k1.c0_2.i(list), and the new element goes into that result instead of the
                // original list.
                if (!((k1.i_2) list).a) {
                  items_ =
                      k1.c0_2.i(list);
                }
                items_.add(
                    (app.messages.Envelope) input.c(app.messages.Envelope.DEFAULT_INSTANCE.n(), extensionRegistry));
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
          synchronized (app.messages.ItemList.class) {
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
