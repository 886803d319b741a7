// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served): the error
// codes this project passes to AdMob custom-event listeners, and a request to hand to the load calls
// of AdView / InterstitialAd.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * How the ad service answers load calls: -1 fills the ad, any other value fails the load with
     * that error code. Without a setting there is no ad service, so loads fail with no fill.
     */
    public static volatile int serviceLoadResult = ERROR_CODE_NO_FILL;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
