package app.ads;

/**
 * Class that contains no values.
 */
public final class EmptyHolder {
}
