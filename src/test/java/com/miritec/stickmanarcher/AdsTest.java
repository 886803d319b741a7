/*
 * Starts MainActivity2 and checks the ad SDKs' recorded start state and a ready interstitial. It
 * then calls showInterstitial on the object registered under "Android" and expects a showing
 * dialog and an ad that is no longer ready. After clicks close the dialog, a second
 * showInterstitial call ends with a ready ad.
 */
package com.miritec.stickmanarcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import callbacks.WebAppInterface;

/** The ad SDKs start, the interstitial loads and the page shows it through the "Android" bridge. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

  @Test
  public void sdksStartAndThePageShowsTheInterstitial() {
    MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
    // Idling runs the work that setup posted to the main thread, which the start and readiness
    // checks depend on.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(StartAppSDK.initialized);
    assertFalse(StartAppAd.splashEnabled);
    AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
    assertEquals("max", sdk.getMediationProvider());
    assertTrue(sdk.isInitialized());
    assertTrue(activity.interstitialAd.isReady());

    Object bridge = shadowOf(activity.webView).getJavascriptInterface("Android");
    assertTrue(bridge instanceof WebAppInterface);
    ((WebAppInterface) bridge).showInterstitial();
    // Idled again so whatever the bridge call posted to the main thread has run before the dialog
    // is looked up.
    shadowOf(Looper.getMainLooper()).idle();

    Dialog ad = ShadowDialog.getLatestDialog();
    assertNotNull(ad);
    assertTrue(ad.isShowing());
    // Showing uses up the loaded ad, so the interstitial stays unready until another load.
    assertFalse(activity.interstitialAd.isReady());

    // The placeholder closes on a tap; the next call loads a new ad.
    ad.findViewById(android.R.id.content).performClick();
    ((android.view.ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
    assertFalse(ad.isShowing());
    ((WebAppInterface) bridge).showInterstitial();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.interstitialAd.isReady());
  }
}
