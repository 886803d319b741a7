package app.events;

import app.listener.InterstitialListener;

/**
 * The callbacks an interstitial adapter gets with its request (a MediatedInterstitial).
 */
public interface AdEvents extends InterstitialListener {
}
