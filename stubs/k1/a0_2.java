// Stand-in for com.google.protobuf.GeneratedMessageLite.MergeFromVisitor (renamed): other's set fields win,
// messages merge, lists append.
package k1;

public class a0_2 implements b0_2 {
    public static final a0_2 a = new a0_2();

    private a0_2() {
    }

    @Override
    public boolean c(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
        return otherPresent ? other : mine;
    }

    @Override
    public int l(int mine, int other, boolean minePresent, boolean otherPresent) {
        return otherPresent ? other : mine;
    }

    @Override
    public double g(boolean minePresent, double mine, boolean otherPresent, double other) {
        return otherPresent ? other : mine;
    }

    @Override
    public long a(boolean minePresent, long mine, long other, boolean otherPresent) {
        return otherPresent ? other : mine;
    }

    @Override
    public String a(String mine, String other, boolean minePresent, boolean otherPresent) {
        return otherPresent ? other : mine;
    }

    @Override
    public Object b(boolean minePresent, Object mine, Object other) {
        return minePresent ? merge((c0_2) mine, (c0_2) other) : other;
    }

    @Override
    public void a(boolean minePresent) {
    }

    @Override
    public j0_2 k(j0_2 mine, j0_2 other) {
        if (mine != null && other != null) {
            return merge((c0_2) mine, (c0_2) other);
        }
        return mine != null ? mine : other;
    }

    private static c0_2 merge(c0_2 mine, c0_2 other) {
        v_2 builder = mine.p();
        builder.c(other);
        return builder.e();
    }

    @Override
    public g0_2 e(g0_2 mine, g0_2 other) {
        int size = mine.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            if (!((i_2) mine).a) {
                mine = c0_2.i(mine);
            }
            mine.addAll(other);
        }
        return size > 0 ? mine : other;
    }

    @Override
    public f0_2 j(f0_2 mine, f0_2 other) {
        int size = mine.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            if (!((i_2) mine).a) {
                mine = c0_2.h(mine);
            }
            mine.addAll(other);
        }
        return size > 0 ? mine : other;
    }

    @Override
    public e0_2 d(e0_2 mine, e0_2 other) {
        int size = mine.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            if (!((i_2) mine).a) {
                mine = ((u_2) mine).e(size + otherSize);
            }
            mine.addAll(other);
        }
        return size > 0 ? mine : other;
    }
}
