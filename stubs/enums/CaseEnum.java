// Stand-in for the optimizer's enum-unboxing helper: an unboxed enum is its ordinal + 1.
package enums;

public final class CaseEnum {
    private CaseEnum() {
    }

    /** values() of an unboxed enum with n constants: only its length is used. */
    public static int[] values(int n) {
        return new int[n];
    }

    /** Same as values(n). */
    public static int[] cases(int n) {
        return new int[n];
    }

    /** ordinal() of an unboxed enum value (1-based). */
    public static int ordinal(int value) {
        return value - 1;
    }
}
