/*
 * Holder pairing a time with a validity flag; both start at their defaults, 0 and false.
 */
package app.util;

/** A time with a flag telling whether it holds a real value. */
public final class TimedValue {
    public long time;
    public boolean valid;
}
