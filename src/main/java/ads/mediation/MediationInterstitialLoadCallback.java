package ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Adds nothing; load success and failure fall through to the base callback.
 */
public final class MediationInterstitialLoadCallback extends InterstitialAdLoadCallback {
}
