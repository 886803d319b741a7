// Stands in for the protobuf-lite runtime under its readable renamed names (the visitor that k1 hands a
// message); it hands on to a k1.b0_2. INSTANCE is the merge visitor k1.a0_2.a.
package app.runtime;

import k1.a0_2;
import k1.b0_2;
import k1.j0_2;

public final class Visitors implements Visitor {
    public static final Visitors INSTANCE = new Visitors(a0_2.a);

    private final b0_2 target;

    private Visitors(b0_2 target) {
        this.target = target;
    }

    /** The Visitor for a k1 visitor: INSTANCE for the merge visitor, so messages can test for it. */
    static Visitor of(b0_2 visitor) {
        return visitor == a0_2.a ? INSTANCE : new Visitors(visitor);
    }

    @Override
    public boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
        return target.c(minePresent, mine, otherPresent, other);
    }

    @Override
    public int visitInt(int mine, int other, boolean minePresent, boolean otherPresent) {
        return target.l(mine, other, minePresent, otherPresent);
    }

    @Override
    public long visitLong(boolean minePresent, long mine, long other, boolean otherPresent) {
        return target.a(minePresent, mine, other, otherPresent);
    }

    @Override
    public String visitString(String mine, String other, boolean minePresent, boolean otherPresent) {
        return target.a(mine, other, minePresent, otherPresent);
    }

    @Override
    public j0_2 visitMessage(j0_2 mine, j0_2 other) {
        return target.k(mine, other);
    }

    /**
     * The merge appends other to mine, copying mine first when it is frozen (ListBase.modifiable, which
     * k1's merge visitor does not know); other visitors get the lists as they are.
     */
    @Override
    public IntList visitIntList(IntList mine, IntList other) {
        if (target != a0_2.a) {
            return (IntList) target.j(mine, other);
        }
        int size = mine.size();
        if (size > 0 && other.size() > 0) {
            if (!((ListBase) mine).modifiable) {
                // Capacity here is twice mine's size, via AdUnit.mutableCopy. Protobuf-lite's
                // merge visitor asks for mine's size plus other's.
                mine = AdUnit.mutableCopy(mine);
            }
            mine.addAll(other);
        }
        return size > 0 ? mine : other;
    }
}
