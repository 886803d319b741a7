/*
 * Builder that LongHolder's c(...) returns for case 4; Envelope's parser casts to it.
 */
package app.messages;

public final class LongHolderBuilder extends k1.v_2 {
  public LongHolderBuilder(k1.c0_2 base) {
    super(base);
  }
}
