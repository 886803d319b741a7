/*
 * Holds an install-tracking map and formats millisecond values as whole-second time and delta
 * query parameters.
 */
package app.ads;

import app.messages.PageInfo2;

public final class TimeLog {
    public final InstallTrackingMap logger = new InstallTrackingMap(PageInfo2.DEFAULT_INSTANCE.n());

    public static String formatTimeDelta(long time, long delta) {
        return "time=" + (time / 1000) + "&delta=" + (delta / 1000);
    }
}
