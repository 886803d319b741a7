// Stand-in for com.google.protobuf.FloatArrayList (renamed): `b` is the array, `c` the size.
package k1;

import java.util.Arrays;

public class u_2 extends i_2<Float> implements e0_2 {
    /** EMPTY (immutable) */
    public static final u_2 d;

    static {
        d = new u_2();
        d.a = false;
    }

    public float[] b;
    public int c;

    public u_2() {
        this(new float[10], 0);
    }

    private u_2(float[] array, int size) {
        this.b = array;
        this.c = size;
    }

    /** mutableCopyWithCapacity */
    public u_2 e(int capacity) {
        if (capacity < c) {
            throw new IllegalArgumentException();
        }
        return new u_2(Arrays.copyOf(b, capacity), c);
    }

    /** addFloat(index, element) */
    public void f(int index, float element) {
        ensureIsMutable();
        if (index < 0 || index > c) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + c);
        }
        if (c == b.length) {
            b = Arrays.copyOf(b, c * 3 / 2 + 1);
        }
        System.arraycopy(b, index, b, index + 1, c - index);
        b[index] = element;
        c++;
        modCount++;
    }

    /** ensureIndexInRange */
    public void g(int index) {
        if (index < 0 || index >= c) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + c);
        }
    }

    @Override
    public Float get(int index) {
        g(index);
        return b[index];
    }

    @Override
    public void add(int index, Float element) {
        f(index, element);
    }

    @Override
    public Float set(int index, Float element) {
        ensureIsMutable();
        g(index);
        float old = b[index];
        b[index] = element;
        return old;
    }

    @Override
    public Float remove(int index) {
        ensureIsMutable();
        g(index);
        float old = b[index];
        System.arraycopy(b, index + 1, b, index, c - index - 1);
        c--;
        modCount++;
        return old;
    }

    @Override
    public int size() {
        return c;
    }
}
