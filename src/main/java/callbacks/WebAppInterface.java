/*
 * Exposes showInterstitial to page JavaScript. The call hops to the UI thread, and the runnable
 * reads the activity's interstitialAd field when it runs, not when the page made the call.
 */
package callbacks;

import android.webkit.JavascriptInterface;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.miritec.stickmanarcher.MainActivity2;

/**
 * The page's JavaScript bridge, the global object "Android". The game page calls Android.showInterstitial()
 * (assets/regdoll/index.html) to show the MAX interstitial that MainActivity2 loaded.
 */
public final class WebAppInterface {
    public final MainActivity2 activity;

    public WebAppInterface(MainActivity2 activity) {
        this.activity = activity;
    }

    /** Called on the WebView's JavaScript thread; the ad is shown on the UI thread. */
    @JavascriptInterface
    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MaxInterstitialAd ad = activity.interstitialAd;
                // Without an ad object there is nothing to show or load, so the call is ignored.
                if (ad == null) {
                    return;
                }
                // A shown ad is used up; an ad that isn't ready is loaded for the next call.
                if (ad.isReady()) {
                    ad.showAd();
                } else {
                    ad.loadAd();
                }
            }
        });
    }
}
