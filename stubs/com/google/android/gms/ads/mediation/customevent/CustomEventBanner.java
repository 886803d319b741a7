// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEventBanner (Google Mobile Ads
// SDK, not served): the banner of a custom event, a class that AdMob creates by its name. Only the
// member this project implements.
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;

/**
 * This interface does not extend CustomEvent here, so onDestroy, onPause and onResume are not
 * required as they are by the real interface.
 */
public interface CustomEventBanner {
    void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter, AdSize size,
            MediationAdRequest mediationAdRequest, Bundle customEventExtras);
}
