/*
 * Forwards the SDK's interstitial events to an AdMob custom-event interstitial listener, one call
 * per event, mapping the SDK's failure code onto AdMob's error codes.
 */
package ads.mediation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import app.listener.InterstitialListener;

public final class InterstitialListenerAdapter implements InterstitialListener {

    public final CustomEventInterstitialListener listener;

    public InterstitialListenerAdapter(CustomEventInterstitialListener pListener) {
        listener = pListener;
    }


    @Override
    public final void onInterstitialLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public final void onFailedToLoad(int i) {
        // Code 1 maps to no fill, and every other code, including 0, becomes an internal error.
        listener.onAdFailedToLoad(i == 1 ? AdRequest.ERROR_CODE_NO_FILL : AdRequest.ERROR_CODE_INTERNAL_ERROR);
    }

    @Override
    public final void onClick() {
        listener.onAdClicked();
    }


    @Override
    public final void onOpened() {
        listener.onAdOpened();
    }

    @Override
    public final void onClosed(boolean b) {
        // The completion flag is dropped, so the AdMob listener only learns that the ad closed.
        listener.onAdClosed();
    }
}
