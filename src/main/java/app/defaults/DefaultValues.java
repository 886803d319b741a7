/*
 * A single shared marker; the private constructor rules out any other instance.
 */
package app.defaults;

/**
 * Marker for "no values set" (app.ads.ConfigHolder kind 2 keeps it as its defaults).
 */
public final class DefaultValues {
    public static final DefaultValues EMPTY = new DefaultValues();

    private DefaultValues() {
    }
}
