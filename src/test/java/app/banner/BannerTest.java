/*
 * Exercises banner loading under Robolectric against the local ad server. start brings up the SDK
 * and the server with one app, stores one server setting in the internal preferences the way a
 * settings reply would, and registers file-system stats. placeBanner puts an AdView into a fresh
 * activity layout, and find searches the view tree. The tests cover rendering, resizing and
 * clicking a served banner, refusal by sampling, reuse and expiry of a cached banner config, and
 * choosing the WebView renderer when the config carries a summary.
 */
package app.banner;

import static app.ads.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.LocalAdServer;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.AdViewFactory;
import app.ads.BannerChooser;
import app.ads.InterstitialBuilder;
import app.ads.InterstitialSession;
import app.ads.LoadedAd;
import app.ads.ResponseCache;
import app.ads.SdkTestSupport;
import app.ads.ThrottledReporter;
import app.ads.WebViewAdFactory;
import app.messages.Catalog;
import app.prefs.ImageDownloader;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.ui.ClickListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /** Starts the SDK and the server with one app; a server setting as the settings reply stores it. */
    private static LocalAdServer start(String key, String value) throws Exception {
        SdkTestSupport.startSdk();
        LocalAdServer server = SdkTestSupport.startServer();
        server.addApp("com.example.one", "One", "First app");
        // The store is awaited first, so the setting is put into the loaded intPrefs store before
        // applyEditor is called.
        PrefsEditor editor = new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.intPrefs));
        editor.putString(key, value);
        PrefsManager.applyEditor(editor);
        // Registers 100000 total, free and available blocks for the data directory, so StatFs
        // queries there see non-zero sizes instead of the unregistered default.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        return server;
    }

    private static AdView placeBanner(Activity activity) {
        FrameLayout root = new FrameLayout(activity);
        AdView adView = new AdView(activity);
        // Full width and wrap-content height leave the banner's width to its parent, and that
        // measured width is what the first test compares the rendered child against.
        root.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        return adView;
    }

    private static View find(View view, Predicate<View> test) {
        // The search is depth-first and pre-order: a matching view wins over its children,
        // children are tried in index order, and null means nothing matched anywhere below.
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A banner view in an activity's layout is sampled, fetches the server's banner ("ba"), renders the app in
     * a local layout at its measured size, reports the sample, reloads at a new size, shows the app's title and
     * description and opens the store on a click.
     */
    @Test
    public void bannerInLayoutShowsServerAppAndOpensStore() throws Exception {
        LocalAdServer server = start("nbp", "1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AdView adView = placeBanner(activity);
        // One child means the rendered banner is attached; the request log must then hold exactly
        // one banner fetch.
        await(() -> adView.getChildCount() == 1);
        assertEquals(1, server.getRequests().stream().filter(r -> r.action.equals("ba")).count());
        assertTrue(adView.controller.sizeProvider instanceof AdViewFactory);
        assertEquals(adView.getMeasuredWidth(), adView.getChildAt(0).getLayoutParams().width);
        // A lastReportTime other than Long.MIN_VALUE shows the reporter has recorded the sample's
        // report.
        assertTrue(ThrottledReporter.primary.lastReportTime != Long.MIN_VALUE);

        // The old child is kept so the wait below can tell a reloaded banner from the first; the
        // new width of 300 must reach the new child's layout params.
        View first = adView.getChildAt(0);
        adView.setLayoutParams(new FrameLayout.LayoutParams(300, 100));
        await(() -> adView.getChildAt(0) != first && adView.getChildAt(0).getLayoutParams().width == 300);

        // The server's app is shown by its title and description.
        assertTrue(find(adView, v -> v instanceof TextView && "One".contentEquals(((TextView) v).getText())) != null);
        assertTrue(find(adView, v -> v instanceof TextView && "First app".contentEquals(((TextView) v).getText())) != null);
        // The click target is found by its listener type rather than its position, and the store
        // intent is read from the shadow activity instead of being really launched.
        find(adView, v -> shadowOf(v).getOnClickListener() instanceof ClickListener).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.one", store.getDataString());

        // A narrow, tall banner takes the portrait layout, whose image is the app's, not its description.
        View wide = adView.getChildAt(0);
        adView.setLayoutParams(new FrameLayout.LayoutParams(150, 200));
        await(() -> adView.getChildAt(0) != wide && adView.getChildAt(0).getLayoutParams().width == 150);
        ImageDownloader images = ImageDownloader.getInstance();
        // Neither the image memory cache nor the pending downloads may be keyed by the description
        // text, so the portrait layout never asked for it as an image.
        assertFalse(((Map) images.memoryCache.target).containsKey("First app") || images.pendingViews.containsKey("First app"));
        server.stop();
    }

    /** A "bsample" of 0 refuses every banner: no fetch, the view stays empty. */
    @Test
    public void samplingRefusesBanner() throws Exception {
        LocalAdServer server = start("bsample", "0");
        final AdView adView = placeBanner(Robolectric.buildActivity(Activity.class).setup().get());
        // The wait needs initStarted and not isLoading, so the checks run after the sampling
        // decision rather than before the controller has begun.
        await(() -> adView.controller != null && adView.controller.initStarted && !adView.controller.isLoading);
        assertNull(adView.controller.sizeProvider);
        assertEquals(0, adView.getChildCount());
        assertTrue(server.getRequests().stream().noneMatch(r -> r.action.equals("ba")));
        server.stop();
    }

    /** A banner config is fetched once and reused for its id and tag until it expires (one hour). */
    @Test
    public void cachedConfigReusedUntilExpiry() throws Exception {
        LocalAdServer server = start("nbp", "1");
        ResponseCache cache = new ResponseCache();
        final List<Object> got = new ArrayList<>();
        // The first load goes to the server and delivers later; the second, for the same id 5 and
        // tag, is answered from the cache within the call, which is why size 2 holds without
        // waiting.
        cache.load(5, "tag", got::add);
        await(() -> got.size() == 1);
        cache.load(5, "tag", got::add);
        assertEquals(2, got.size());
        assertTrue(got.get(0) instanceof LoadedAd);
        assertSame(got.get(0), got.get(1));
        // 61 minutes passes the one-hour lifetime: the next load delivers nothing within the call
        // (size stays 2), a new fetch follows, and the server has seen two banner requests in all.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(61));
        cache.load(5, "tag", got::add);
        assertEquals(2, got.size());
        await(() -> got.size() == 3);
        assertEquals(2, server.getRequests().stream().filter(r -> r.action.equals("ba")).count());
        server.stop();
    }

    /** A config with a summary (HTML) is rendered in a WebView banner with the "appbrain" bridge (apps: local layouts). */
    @Test
    public void htmlRendererChosenForSummary() throws Exception {
        SdkTestSupport.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Object[] chosen = new Object[1];
        // The third argument receives the chosen renderer; it is caught in chosen[0] and cast to
        // WebViewAdFactory below.
        BannerChooser chooser = new BannerChooser(new ContextThemeWrapper(activity, 0),
                new InterstitialSession(new InterstitialBuilder()), value -> chosen[0] = value);
        k1.v_2 builder = Catalog.defaultInstance.p();
        builder.d();
        // The config's summary_ is set directly on the builder's message together with presence
        // bit 4, before the builder is finished.
        Catalog config = (Catalog) builder.b;
        config.bitField0 |= 4;
        config.summary_ = "<html><body style=\"color:#333\">100% banner</body></html>";
        chooser.accept(new LoadedAd(new ResponseCache(), (Catalog) builder.f()));
        WebViewAdFactory html = (WebViewAdFactory) chosen[0];
        // Checked through the WebView shadow: the data of the last loadDataWithBaseURL call must
        // equal summary_ exactly.
        assertEquals(config.summary_, shadowOf(html.adView.webView).getLastLoadDataWithBaseURL().data);
        assertTrue(shadowOf(html.adView.webView).getJavascriptInterface("appbrain") != null);
    }
}
