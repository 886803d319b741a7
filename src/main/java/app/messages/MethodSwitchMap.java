/*
 * A static table, filled once during class initialisation, maps zero-based slots 0 to 7 to case
 * numbers 1 to 8, entry for entry the same as FieldSwitchMap.methodIndices. Each store sits in its
 * own try block, so a NoSuchFieldError leaves just that slot at zero.
 */
package app.messages;

public abstract class MethodSwitchMap {
    public static final int[] indices = new int[enums.CaseEnum.values(8).length];

    static {
        try {
            indices[5 - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[1 - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[4 - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[6 - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[2 - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[3 - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[7 - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[8 - 1] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
