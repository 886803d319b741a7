package app.ads;

import app.api.AdListener;

/**
 * Wraps one listener with shown and clicked flags, both starting false.
 */
public final class InterstitialListenerHolder {
    public final AdListener listener;
    public boolean shown;
    public boolean clicked;

    public InterstitialListenerHolder(AdListener callback) {
        this.listener = callback;
    }
}
