/*
 * Adapts the SDK's banner callbacks to an AdMob custom-event banner listener: a load result either
 * hands over the held view or reports a failure, and clicks pass straight through.
 */
package ads.mediation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import app.listener.BannerListener;
import app.banner.AdView;

public final class BannerListenerAdapter implements BannerListener {
    public final CustomEventBannerListener listener;
    public final AdView adHolder;

    public BannerListenerAdapter(CustomEventBannerListener pListener, AdView pAdHolder) {
        listener = pListener;
        adHolder = pAdHolder;
    }

    @Override
    public final void onBannerLoaded(boolean b) {
        // Any failure is reported as no fill, because the callback carries only a boolean.
        if (b) listener.onAdLoaded(adHolder);
        else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    @Override
    public final void onClick() {
        listener.onAdClicked();
    }
}
