/*
 * A message subclass with no fields of its own; it only supplies OpaqueMessage with its shared
 * default and with fresh empty instances.
 */
package app.data;

import app.proto.OpaqueMessage;

/**
 * The server's reference to one mediation entry (MediationEntry.adUnit), handed back in the
 * mediation stats. Nothing in the tree reads inside it, so its fields are kept as unknown fields and
 * written back as they came; equals and hashCode compare them, so it serves as a stats key.
 */
public final class AdUnitRef extends OpaqueMessage {
    /**
     * One shared instance; the static block calls o() on it once when the class loads.
     */
    public static final AdUnitRef defaultInstance = new AdUnitRef();

    static {
        defaultInstance.o();
    }

    @Override
    protected OpaqueMessage defaultInstance() {
        return defaultInstance;
    }

    @Override
    protected OpaqueMessage newMessage() {
        return new AdUnitRef();
    }
}
