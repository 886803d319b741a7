/*
 * One cached lookup result for PackageUtils, stamped with SystemClock.elapsedRealtime; value may
 * be null.
 */
package app.prefs;

public final class TimestampedString {
   public String value;
   public long timestamp;
}
