/*
 * values(8) returns a fresh copy of the eight slot names, so a caller may change it; any other id
 * gives an empty array, never null.
 */
package util;

/**
 * Names of the constants of an enum merged away by the optimizer, by enum id. Id 8: the
 * experiment slots (TaskRunner 21 derives one bit per named slot).
 */
public final class EnumValues {
    private static final String[] EXPERIMENT_SLOTS = {"exp0", "exp1", "exp2", "exp3", "exp4", "exp5", "exp6", "exp7"};

    private EnumValues() {
    }

    public static String[] values(int id) {
        if (id == 8) {
            return EXPERIMENT_SLOTS.clone();
        }
        return new String[0];
    }
}
