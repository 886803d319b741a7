/*
 * Builder whose setName stores a name on a MetricSample and marks it present.
 */
package app.messages;

public final class NamedBuilder extends k1.v_2 {

    /**
     * name.getClass() throws on a null name before bits or name_ change.
     */
    public final void setName(String name) { d(); MetricSample msg = (MetricSample) b; name.getClass(); msg.bits |= 0x1; msg.name_ = name;}
    public NamedBuilder(k1.c0_2 message) { super(message); }
}
