package app.ads;

/**
 * Holder for a single boolean flag.
 */
public final class FlagHolder {
    /**
     * A plain mutable field with no volatile access or locking.
     */
    public boolean lastWasAdActivity;
}
