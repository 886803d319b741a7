/*
 * Builder that Record's c(...) returns for case 4, constructed from Record's default instance.
 */
package app.messages;

public final class ValueBuilder extends k1.v_2 {
  public ValueBuilder(k1.c0_2 base) {
    super(base);
  }
}
