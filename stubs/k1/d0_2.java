// Stand-in for com.google.protobuf.IntArrayList (renamed).
package k1;

import java.util.Arrays;

public class d0_2 extends i_2<Integer> implements f0_2 {
    /** EMPTY (immutable) */
    public static final d0_2 d;

    static {
        d = new d0_2();
        d.a = false;
    }

    private int[] array;
    private int size;

    public d0_2() {
        this(new int[10], 0);
    }

    private d0_2(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public d0_2 mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new d0_2(Arrays.copyOf(array, capacity), size);
    }

    /** getInt */
    public int g(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    /** addInt */
    public void h(int element) {
        addInt(size, element);
    }

    private void addInt(int index, int element) {
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = element;
        size++;
        modCount++;
    }

    private void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }

    @Override
    public Integer get(int index) {
        return g(index);
    }

    @Override
    public void add(int index, Integer element) {
        addInt(index, element);
    }

    @Override
    public Integer set(int index, Integer element) {
        ensureIsMutable();
        ensureIndexInRange(index);
        int old = array[index];
        array[index] = element;
        return old;
    }

    @Override
    public Integer remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        int old = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        modCount++;
        return old;
    }

    @Override
    public int size() {
        return size;
    }
}
