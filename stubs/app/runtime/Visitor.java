// Stands in for the protobuf-lite runtime under its readable renamed names (GeneratedMessageLite.Visitor); it
// hands on to k1.b0_2 (see Visitors). Argument order as this project's messages use it.
package app.runtime;

import k1.j0_2;

public interface Visitor {
    boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

    /**
     * Protobuf-lite orders this as (minePresent, mine, otherPresent, other), as visitBoolean does
     * here.
     */
    int visitInt(int mine, int other, boolean minePresent, boolean otherPresent);

    long visitLong(boolean minePresent, long mine, long other, boolean otherPresent);

    String visitString(String mine, String other, boolean minePresent, boolean otherPresent);

    j0_2 visitMessage(j0_2 mine, j0_2 other);

    IntList visitIntList(IntList mine, IntList other);
}
