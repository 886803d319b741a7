// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial (Google
// Mobile Ads SDK, not served): the interstitial of a custom event, a class that AdMob creates by its
// name. Only the members this project implements.
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;

/**
 * This interface does not extend CustomEvent here, so onDestroy, onPause and onResume are not
 * required as they are by the real interface.
 */
public interface CustomEventInterstitial {
    void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter,
            MediationAdRequest mediationAdRequest, Bundle customEventExtras);

    void showInterstitial();
}
