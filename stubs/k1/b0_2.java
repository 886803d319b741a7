// Stand-in for com.google.protobuf.GeneratedMessageLite.Visitor (protobuf-lite 3.0.x, renamed). The argument
// order is the one this project's messages use.
package k1;

public interface b0_2 {
    /** visitBoolean */
    boolean c(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

    /** visitInt */
    int l(int mine, int other, boolean minePresent, boolean otherPresent);

    /** visitDouble */
    double g(boolean minePresent, double mine, boolean otherPresent, double other);

    /** visitLong */
    long a(boolean minePresent, long mine, long other, boolean otherPresent);

    /** visitString */
    String a(String mine, String other, boolean minePresent, boolean otherPresent);

    /** visitOneofMessage */
    Object b(boolean minePresent, Object mine, Object other);

    /** visitOneofNotSet */
    void a(boolean minePresent);

    /** visitMessage */
    j0_2 k(j0_2 mine, j0_2 other);

    /** visitList */
    g0_2 e(g0_2 mine, g0_2 other);

    /** visitIntList */
    f0_2 j(f0_2 mine, f0_2 other);

    /** visitFloatList */
    e0_2 d(e0_2 mine, e0_2 other);
}
