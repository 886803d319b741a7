/*
 * Checks three screens against a LocalAdServer serving one app. The app popup and the redirect
 * screen both start as AppBrainActivity from an intent the host activity records; AlertWebDialog
 * is built from a ServerConfig whose text_ holds an alert URL. startedScreen takes the next
 * started intent, checks its screen name and builds the activity from it, while marketUrl reads
 * the URI of the next activity a screen starts, which is how store links are observed. Each test
 * calls the WebViewClient's shouldOverrideUrlLoading directly: true means the screen handled the
 * link itself, and false leaves it to the WebView.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import adserver.LocalAdServer;

import app.api.AdListener;
import app.api.AdRequest;
import app.messages.ServerConfig;
import app.util.AdUtils;

import com.appbrain.AppBrainActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app popup, the redirect screen and the HTML ad dialog. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private LocalAdServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.startSdk();
        server = SdkTestSupport.startServer();
        server.addApp("com.example.game", "Example Game", "A game");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits for the asynchronous start, then consumes that intent so later checks see only newer
     * starts.
     */
    private ActivityController<AppBrainActivity> startedScreen(String name) throws Exception {
        SdkTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(name, started.getStringExtra("screen"));
        return Robolectric.buildActivity(AppBrainActivity.class, started).setup();
    }

    private static String marketUrl(Activity from) {
        // Consumes the next started intent and throws if nothing was started.
        return shadowOf(from).getNextStartedActivity().getData().toString();
    }

    /** An interstitial drawn as app popup shows the server's apps; Back waits, a store link opens the store. */
    @Test
    public void appPopupShowsServerApps() throws Exception {
        final boolean[] clicked = new boolean[1];
        InterstitialLoader loader = new InterstitialLoader(new InterstitialOptions((AdRequest) null), null, new AdListener() {
            @Override public void onShown() { }
            @Override public void onClicked() { clicked[0] = true; }
            @Override public void onFinished(boolean clicked) { }
            @Override public void onFailed(int reason) { }
        }, false);
        // show is given 1.0 here, and the screen it starts is "app_popup".
        assertTrue(loader.show(activity, null, 1.0, null));
        ActivityController<AppBrainActivity> screen = startedScreen("app_popup");
        AppPopupScreen popup = (AppPopupScreen) screen.get().controller.screen;
        SdkTestSupport.await(() -> shadowOf(popup.page.webView).getLastLoadedUrl() != null);
        String url = shadowOf(popup.page.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.getUrl() + "/offerwall/?data="));
        // The page is fetched with a plain URL stream to check that it lists the server's app.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Example Game"));
        }
        // onBackPressed leaves the activity running, so the popup is not dismissed by Back at this
        // point.
        screen.get().onBackPressed();
        assertFalse(screen.get().isFinishing());
        WebView webView = popup.page.webView;
        // A market link is taken over by the client, opened as a new activity and reported to the
        // listener as a click.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=com.example.game"));
        assertTrue(marketUrl(screen.get()).startsWith("market://details?id=com.example.game"));
        SdkTestSupport.await(() -> clicked[0]);
    }

    /** A click url goes to the redirect screen: web pages stay in its WebView, a store link opens the store as it came. */
    @Test
    public void redirectFollowsPagesToStore() throws Exception {
        // openUrl routes this http URL into the "redirect" screen, which loads it unchanged.
        AdUtils.openUrl(activity, server.getUrl() + "/click?id=1", 4);
        ActivityController<AppBrainActivity> screen = startedScreen("redirect");
        RedirectScreen redirect = (RedirectScreen) screen.get().controller.screen;
        assertEquals(server.getUrl() + "/click?id=1", shadowOf(redirect.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(redirect.webView).getWebViewClient();
        // A server page returns false, so it loads in the WebView and the screen stays open.
        assertFalse(client.shouldOverrideUrlLoading(redirect.webView, server.getUrl() + "/next"));
        assertFalse(screen.get().isFinishing());
        // The store link opens as it came, its referrer kept.
        assertTrue(client.shouldOverrideUrlLoading(redirect.webView, "market://details?id=com.example.game&referrer=cid%3Darrow7"));
        assertEquals("market://details?id=com.example.game&referrer=cid%3Darrow7", marketUrl(screen.get()));
        // Handing the store link off finishes the redirect screen.
        assertTrue(screen.get().isFinishing());
    }

    /** The HTML ad dialog keeps its pages until loaded, then opens store links; close:// cancels it. */
    @Test
    public void htmlAdDialogClosesOnClose() throws Exception {
        // text_ is written on builder.b, cast to ServerConfig, before f() yields the config passed
        // to the dialog. The dialog then loads text_ as its first URL.
        k1.v_2 builder = ServerConfig.DEFAULT_INSTANCE.p();
        builder.d();
        ((ServerConfig) builder.b).text_ = server.getUrl() + "/alert";
        AlertWebDialog dialog = new AlertWebDialog(activity, (ServerConfig) builder.f());
        AlertWebDialog.attach(dialog);
        dialog.show();
        WebView webView = dialog.webView;
        assertEquals(server.getUrl() + "/alert", shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A server page returns false and loads in the WebView. Once a page has finished, a market
        // link returns true and is started from the host activity, where marketUrl(activity) reads
        // it.
        assertFalse(client.shouldOverrideUrlLoading(webView, server.getUrl() + "/alert2"));
        client.onPageFinished(webView, server.getUrl() + "/alert2");
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=com.example.game"));
        assertEquals("market://details?id=com.example.game", marketUrl(activity));
        assertTrue(client.shouldOverrideUrlLoading(webView, "close://"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.cancelled);
        assertFalse(dialog.isShowing());
    }
}
