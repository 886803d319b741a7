/*
 * A callback interface for mediation hosts, plus two static helpers that forward lifecycle
 * registration to ActivityRegistry.
 */
package app.host;

import android.app.Activity;
import android.view.View;

import app.ads.ActivityStateListener;
import app.lifecycle.ActivityRegistry;

/**
 * The host a mediation loader reports to: the interstitial callbacks (InterstitialLoader) and the
 * banner callbacks (MediatedBannerLoader). A host implements the ones of its ad type.
 */
public interface AdHost {
    void onFailedToLoad(int errorCode);

    void onNoFill();

    void onInterstitialClicked();

    void onShown();

    void onHidden();

    void onClosed(boolean completed);

    void onBanner(View view);

    void onNoAd();

    void onTimeout();

    void onBannerClicked();

    void showBannerView(View view);

    /**
     * Tells observer of the activity's resume, pause and destroy until it is unregistered.
     */
    static void register(Activity activity, ActivityStateListener observer) {
        // The first call anywhere in the process also installs the lifecycle callbacks on the
        // activity's Application.
        ActivityRegistry.register(activity, observer);
    }

    /**
     * Drops the observer from the set of every activity; before any register call this does
     * nothing.
     */
    static void unregister(ActivityStateListener observer) {
        ActivityRegistry.unregister(observer);
    }
}
