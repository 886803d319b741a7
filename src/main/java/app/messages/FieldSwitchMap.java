/*
 * Two static lookup tables, filled once during class initialisation, turn a zero-based slot into a
 * case number. Record2 and Settings2 index methodIndices with invocation - 1 to pick a branch in
 * their c method, and a slot never written stays zero.
 */
package app.messages;

public abstract class FieldSwitchMap {
    public static final int[] typeIndices = new int[enums.CaseEnum.values(3).length];
    public static final int[] methodIndices = new int[enums.CaseEnum.values(8).length];

    static {
        // Each store has its own try block, so a NoSuchFieldError leaves only that slot at zero;
        // an out-of-range index is not caught and would fail initialisation.
        try {
            typeIndices[1 - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndices[2 - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeIndices[3 - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Example: invocation 5 reads slot 4, gets case 1, and builds a new instance.
        try {
            methodIndices[5 - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodIndices[1 - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodIndices[4 - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodIndices[6 - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodIndices[2 - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodIndices[3 - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodIndices[7 - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodIndices[8 - 1] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
