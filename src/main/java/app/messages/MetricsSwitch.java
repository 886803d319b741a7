/*
 * Gives the shared method table a second name; both fields hold a reference to one array object.
 */
package app.messages;

/**
 * The method table MetricSample and Envelope2 switch on; it is the same table as
 * FieldSwitchMap.methodIndices.
 */
public abstract class MetricsSwitch {
    public static final int[] methodIndices = FieldSwitchMap.methodIndices;
}
