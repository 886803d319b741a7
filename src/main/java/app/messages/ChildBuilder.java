/*
 * Builder whose superclass constructor receives ChildRecord's default instance.
 */
package app.messages;

public final class ChildBuilder extends k1.v_2 {
    public ChildBuilder() {
        super(ChildRecord.DEFAULT_INSTANCE);
    }
}
