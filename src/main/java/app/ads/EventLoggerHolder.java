/*
 * Holds one EventLogger for the whole SDK, made when this class initializes.
 */
package app.ads;

/** Holds the SDK's one event logger, created on first use. */
public final class EventLoggerHolder {
    public static final EventLogger INSTANCE = new EventLogger();

    /**
     * No instances are made; callers use INSTANCE directly.
     */
    private EventLoggerHolder() {
    }
}
