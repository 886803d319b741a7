/*
 * Starts MainActivity2 and checks for an untitled full-screen window and a JavaScript-enabled
 * WebView that loaded GAME_URL. It also checks that the PageClient serves that URL from assets,
 * keeps link loads in the WebView and drives the progress bar. The second test checks which load
 * errors replace the page with the bundled 404 file.
 */
package com.miritec.stickmanarcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.PageClient;

/** The game page, full screen, served from the assets. */
@RunWith(RobolectricTestRunner.class)
public class GamePageTest {
  static final String GAME_URL = "https://appassets.androidplatform.net/assets/regdoll/index.html";

  @Test
  public void loadsTheGameFullScreenFromAssets() throws Exception {
    MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();

    assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
    // FLAG_FULLSCREEN is one bit among the window flags, so it is tested by masking.
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    assertEquals(GAME_URL, shadowOf(activity.webView).getLastLoadedUrl());
    assertTrue(activity.webView.getSettings().getJavaScriptEnabled());

    WebViewClient client = shadowOf(activity.webView).getWebViewClient();
    assertTrue(client instanceof PageClient);
    // Calling the String overload directly yields the response the client would hand the WebView
    // for this URL.
    WebResourceResponse response = client.shouldInterceptRequest(activity.webView, GAME_URL);
    assertEquals("text/html", response.getMimeType());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (InputStream in = response.getData()) {
      in.transferTo(bytes);
    }
    // The served page is the one that calls the bridge's showInterstitial.
    assertTrue(bytes.toString("UTF-8").contains("Android.showInterstitial()"));

    // Links stay in the WebView.
    String other = "https://appassets.androidplatform.net/assets/regdoll/level2.html";
    // True means the client handled the link itself, and it did so by loading the link into the
    // same WebView.
    assertTrue(client.shouldOverrideUrlLoading(activity.webView, other));
    assertEquals(other, shadowOf(activity.webView).getLastLoadedUrl());

    // The progress bar follows the load.
    client.onPageStarted(activity.webView, GAME_URL, null);
    // onPageStarted shows the bar at 0, and onPageFinished hides it at 100.
    assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
    assertEquals(0, activity.progressBar.getProgress());
    client.onPageFinished(activity.webView, GAME_URL);
    assertEquals(View.GONE, activity.progressBar.getVisibility());
    assertEquals(100, activity.progressBar.getProgress());
  }

  @Test
  public void dnsErrorShowsTheBundled404Page() throws Exception {
    MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
    WebViewClient client = shadowOf(activity.webView).getWebViewClient();

    // A timeout leaves the loaded URL unchanged; only ERROR_HOST_LOOKUP switches to the 404 asset.
    client.onReceivedError(activity.webView, WebViewClient.ERROR_TIMEOUT, "timeout", GAME_URL);
    assertEquals(GAME_URL, shadowOf(activity.webView).getLastLoadedUrl());

    client.onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "dns", GAME_URL);
    assertEquals("file:///android_asset/404.html", shadowOf(activity.webView).getLastLoadedUrl());
    // Opening the asset confirms that 404.html exists, since open throws IOException for a missing
    // file.
    activity.getAssets().open("404.html").close();
  }
}
