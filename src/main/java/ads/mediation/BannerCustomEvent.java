/*
 * Bridges an AdMob banner request to the SDK: each request makes a fresh AdView, binds it to the
 * server parameter through the banner adapter and starts loading at once.
 */
package ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.appbrain.mediation.AppBrainAppBrainBannerAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import app.banner.AdView;

/**
 * The SDK's banner as an AdMob custom event (Google Mobile Ads creates it by this name): the server
 * parameter is the ad id, and the banner view goes to AdMob's listener once loaded.
 */
public final class BannerCustomEvent implements CustomEventBanner {
    @Override
    public final void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter,
            AdSize size, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        AdView view = new AdView(context);
        // The listener adapter holds both AdMob's listener and the view, so it can hand the view
        // over when the load reports back; the size and extras are not used.
        AppBrainAppBrainBannerAdapter.bind(view, serverParameter, new BannerListenerAdapter(listener, view)).load();
    }
}
