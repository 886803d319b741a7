// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX, not served here): only what this
// project calls. loadAd makes it ready at once; showAd puts up a plain placeholder that closes on a tap, after
// which the ad has to be loaded again.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Imitates an interstitial: loadAd marks it ready, and showAd spends that readiness on a black
 * full-screen placeholder that a tap closes.
 */
public final class MaxInterstitialAd {
    public final String adUnitId;
    public final Activity activity;
    public boolean ready;
    public Dialog placeholder;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    /**
     * Ready at once, with no listener callback, unlike the MAX SDK, which loads over the network
     * and reports through a listener.
     */
    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready || activity.isFinishing()) {
            return;
        }
        ready = false;
        TextView view = new TextView(activity);
        view.setText("Ad (" + adUnitId + ")");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                placeholder = null;
            }
        });
        placeholder = dialog;
        dialog.show();
    }

    public void destroy() {
        ready = false;
        if (placeholder != null) {
            placeholder.dismiss();
        }
    }
}
