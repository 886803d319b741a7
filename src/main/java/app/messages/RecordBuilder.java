/*
 * Builder that hands its given message, such as Settings2's default instance, to its superclass.
 */
package app.messages;

public final class RecordBuilder extends k1.v_2 {
  public RecordBuilder(k1.c0_2 message) {
    super(message);
  }
}
