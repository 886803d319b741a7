// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, not served): a banner view
// whose load call answers its AdListener (loaded / failed) per AdRequest.serviceLoadResult, on the
// main thread. It shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        // Neither the ad unit id nor an ad size is checked here, whereas AdView throws
        // IllegalStateException when they are unset before loadAd.
        final AdListener listener = adListener;
        final int result = AdRequest.serviceLoadResult;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == -1) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(result);
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}
