/*
 * Converts a ping kind to its wire value unchanged: kind 3 is sent as 3, so no table is needed.
 */
package app.messages;

/**
 * MetricSample.flags (field 4): the kind of a ping. The kinds are numbered as they are sent, so
 * PingManager.limits, which is keyed by the sent value, can be filled with kind numbers.
 */
public final class FlagCodes {
    /**
     * Private, so the class is never instantiated.
     */
    private FlagCodes() {
    }

    /** The value written to MetricSample.flags for a ping of this kind. */
    public static int encode(int kind) {
        return kind;
    }
}
