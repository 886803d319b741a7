// Stand-in for com.google.android.gms.ads.mediation.MediationAdRequest (Google Mobile Ads SDK, not
// served): the request AdMob hands a custom event. This project reads none of its members.
package com.google.android.gms.ads.mediation;

/**
 * This interface declares no methods here, unlike the real one.
 */
public interface MediationAdRequest {
}
