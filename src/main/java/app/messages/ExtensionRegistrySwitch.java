/*
 * Exposes the same array object under a second name, so a change made through either name is seen
 * by both.
 */
package app.messages;

/**
 * The method table PageInfo and ServerConfig switch on; it is the same table as
 * FieldSwitchMap.methodIndices.
 */
public abstract class ExtensionRegistrySwitch {
    public static final int[] methodIndices = FieldSwitchMap.methodIndices;
}
