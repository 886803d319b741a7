// Stands in for the protobuf-lite runtime under its readable renamed names (IntArrayList); it hands the ints
// on to a k1.d0_2 and guards them with ListBase.modifiable.
package app.runtime;

import k1.d0_2;

public final class IntArrayList extends ListBase<Integer> implements IntList {
    /** EMPTY (frozen) */
    public static final IntArrayList EMPTY = new IntArrayList(new d0_2());

    static {
        EMPTY.modifiable = false;
    }

    private final d0_2 ints;

    private IntArrayList(d0_2 ints) {
        this.ints = ints;
    }

    @Override
    public IntArrayList mutableCopyWithCapacity(int capacity) {
        return new IntArrayList(ints.mutableCopyWithCapacity(capacity));
    }

    public int getInt(int index) {
        return ints.g(index);
    }

    public void addInt(int value) {
        ensureModifiable();
        ints.h(value);
        modCount++;
    }

    @Override
    public Integer get(int index) {
        return ints.get(index);
    }

    @Override
    public void add(int index, Integer element) {
        ensureModifiable();
        ints.add(index, element);
        modCount++;
    }

    @Override
    public Integer set(int index, Integer element) {
        ensureModifiable();
        return ints.set(index, element);
    }

    @Override
    public Integer remove(int index) {
        ensureModifiable();
        modCount++;
        return ints.remove(index);
    }

    @Override
    public int size() {
        return ints.size();
    }
}
