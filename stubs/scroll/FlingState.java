// Stand-in for androidx.core.widget.AutoScrollHelper.ClampedScroller (renamed): only what this
// project calls.
package scroll;

public final class FlingState {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long lastTime = 0;
    public float stopValue;
    public float velocityY;

    /** Ramp value at the given time: 0 before start, rising to 1, falling back to 0 after stop. */
    public float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            long elapsed = currentTime - startTime;
            return 0.5f * Math.min(Math.max(elapsed / (float) rampUpDuration, 0.0f), 1.0f);
        }
        long elapsedSinceEnd = currentTime - stopTime;
        return (1.0f - stopValue) + stopValue
                * Math.min(Math.max(elapsedSinceEnd / (float) rampDownDuration, 0.0f), 1.0f);
    }
}
