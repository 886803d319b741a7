/*
 * isSet is false for null and for a zero-length string; a string of spaces counts as set.
 */
package text;

/**
 * String helpers.
 */
public final class Strings {
    private Strings() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static boolean isSet(String value) {
        return value != null && !value.isEmpty();
    }
}
