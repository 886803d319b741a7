// Stands in for the protobuf-lite runtime under its readable renamed names (AbstractProtobufList): modifiable
// is isMutable, cleared when the owning message is made immutable.
package app.runtime;

import java.util.AbstractList;

public abstract class ListBase<E> extends AbstractList<E> {
    /**
     * Public and set directly here; protobuf-lite keeps it private behind makeImmutable() and
     * isModifiable().
     */
    public boolean modifiable = true;

    protected final void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
