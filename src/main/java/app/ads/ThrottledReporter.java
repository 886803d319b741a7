package app.ads;

import android.os.SystemClock;

/**
 * Rate-limited, randomly sampled reporting of events into the ping queue.
 * At most one report per 30 seconds; the sampling exponent is read from StatsStore.
 */
public final class ThrottledReporter {

    public static final ThrottledReporter primary = new ThrottledReporter();
    public static final ThrottledReporter secondary = new ThrottledReporter();

    public long lastReportTime = Long.MIN_VALUE;

    public final synchronized void log(String label, String countKey) {
        long currentTime = SystemClock.elapsedRealtime();
        // Starting at Long.MIN_VALUE lets the first call through. The window restarts on every
        // accepted call, even when sampling then sends nothing.
        if (this.lastReportTime < currentTime - 30000L) {
            this.lastReportTime = currentTime;
            StatsStore stats = SharedState.instance;
            int countValue = StatsStore.getInt(countKey, 3);
            // A stored value of n gives a rate of 1/2^n; the default of 3 gives 1/8. n is also
            // sent as the record's value.
            double baseSamplingRate = 1.0D / (double)(1 << countValue);
            if (Math.random() < baseSamplingRate) {
                PingManager pinger = PingManager.getInstance();
                pinger.executor.post(new PingSendTask(pinger, label, countValue));
            }
        }
    }
}
