// Stand-in for com.google.protobuf.ProtobufArrayList (renamed).
package k1;

import java.util.ArrayList;
import java.util.List;

public class l0_2<E> extends i_2<E> implements g0_2<E> {
    /** EMPTY_LIST (immutable) */
    public static final l0_2 c;

    static {
        c = new l0_2();
        c.a = false;
    }

    private final List<E> list;

    public l0_2() {
        this(new ArrayList<E>(10));
    }

    private l0_2(List<E> list) {
        this.list = list;
    }

    @Override
    public l0_2<E> mutableCopyWithCapacity(int capacity) {
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        List<E> newList = new ArrayList<E>(capacity);
        newList.addAll(list);
        return new l0_2<E>(newList);
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        list.add(index, element);
        modCount++;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        E removed = list.remove(index);
        modCount++;
        return removed;
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        E old = list.set(index, element);
        modCount++;
        return old;
    }

    @Override
    public int size() {
        return list.size();
    }
}
