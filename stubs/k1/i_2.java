// Stand-in for com.google.protobuf.AbstractProtobufList (renamed): `a` is isMutable.
package k1;

import java.util.AbstractList;
import java.util.Collection;

public abstract class i_2<E> extends AbstractList<E> {
    /** isMutable: false once the owning message is made immutable. */
    public boolean a = true;

    /** ensureIsMutable */
    protected final void ensureIsMutable() {
        if (!a) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        ensureIsMutable();
        return super.addAll(c);
    }
}
