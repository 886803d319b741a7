package ads.mediation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.appbrain.mediation.AdMobAppBrainInterstitialAdapter;

import app.listener.InterstitialListener;

/**
 * Relays an AdMob interstitial's load result to the SDK's mediation waterfall: the loaded ad goes to
 * the adapter, no fill is reported as 1, any other error as 0.
 */
public final class MediationInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdMobAppBrainInterstitialAdapter adapter;
    public final InterstitialListener events;

    public MediationInterstitialLoadCallback(AdMobAppBrainInterstitialAdapter adapter, InterstitialListener events) {
        this.adapter = adapter;
        this.events = events;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        adapter.ad = interstitialAd;
        events.onInterstitialLoaded();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        events.onFailedToLoad(errorCode == AdRequest.ERROR_CODE_NO_FILL ? 1 : 0);
    }
}
