/*
 * Forwards AdMob's two interstitial calls to one AppBrain interstitial adapter that lives as long
 * as the event: a request loads through it, and a later show call displays what that request
 * loaded.
 */
package ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import app.prefs.AndroidUtils;

/**
 * The SDK's interstitial as an AdMob custom event (Google Mobile Ads creates it by this name): the
 * server parameter is the ad id, and the SDK's events go to AdMob's listener.
 */
public final class InterstitialCustomEvent implements CustomEventInterstitial {
    /**
     * One adapter per event, so the show call reaches the same adapter the request used.
     */
    public final AppBrainAppBrainInterstitialAdapter adapter = new AppBrainAppBrainInterstitialAdapter();

    @Override
    public final void requestInterstitialAd(Context context, CustomEventInterstitialListener listener,
            String serverParameter, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        // The context is first turned into its activity, and the listener adapter relays the SDK's
        // events to AdMob.
        adapter.requestInterstitialAd(AndroidUtils.findActivity(context), serverParameter,
                new InterstitialListenerAdapter(listener));
    }

    @Override
    public final void showInterstitial() {
        // Shows through the adapter that the request on this event filled.
        adapter.showInterstitial();
    }
}
