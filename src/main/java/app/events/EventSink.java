/*
 * A single-method callback that takes an event by its name alone.
 */
package app.events;

/**
 * Receives a named event, e.g. a conversion event that goes into the telemetry ping.
 */
public interface EventSink {
    void recordEvent(String name);
}
