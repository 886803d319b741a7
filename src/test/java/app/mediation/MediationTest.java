/*
 * Tests the mediation layer against the local ad server, recording every callback as a string in
 * events so whole call orders can be asserted. setUp starts the SDK, the server and an activity
 * and resets AdRequest.serviceLoadResult. waterfall opens a stats record for an ad id and queues a
 * MediationTask once the internal preferences are ready. The tests check which networks are tried
 * and which codes each leaves in the MediationRequest record, how long the cached config lives,
 * how a mediated banner refreshes, and how the SDK's interstitial behaves when loaded as a custom
 * event.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import adserver.LocalAdServer;

import app.ads.InterstitialOptions;
import app.ads.InterstitialShowTask;
import app.ads.PingManager;
import app.ads.PingSendTask;
import app.ads.SdkTestSupport;
import app.api.AdSource;
import app.host.AdHost;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.proto.AdNetwork;

import com.appbrain.AppBrainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mediation waterfall, its cached config, AdMob inside it, and the SDK as AdMob custom event. */
@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    private LocalAdServer server;
    private Activity activity;
    /**
     * events belongs to the test instance, so each test starts with an empty list; the host's
     * callbacks append fixed labels, and the assertions compare those labels, not the method
     * names.
     */
    private final List<String> events = new ArrayList<>();
    private View banner;
    private final AdHost host = new AdHost() {
        @Override public void onFailedToLoad(int errorCode) { events.add("failed " + errorCode); }
        @Override public void onNoFill() { events.add("no fill"); }
        @Override public void onInterstitialClicked() { events.add("clicked"); }
        @Override public void onShown() { events.add("loaded"); }
        @Override public void onHidden() { events.add("opened"); }
        @Override public void onClosed(boolean completed) { events.add("closed"); }
        @Override public void onBanner(View view) { events.add("banner " + view); }
        @Override public void onNoAd() { events.add("no ad"); }
        @Override public void onTimeout() { events.add("refresh"); }
        @Override public void onBannerClicked() { events.add("banner clicked"); }
        // showBannerView keeps the view instead of logging it, so a test can wait for banner to
        // become non-null.
        @Override public void showBannerView(View view) { banner = view; }
    };

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.startSdk();
        server = SdkTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // serviceLoadResult is static and one test sets it to no-fill, so it is put back to -1
        // before every test.
        AdRequest.serviceLoadResult = -1;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private InterstitialLoader waterfall(String adId) {
        AdSource source = AdSource.parse(adId);
        // Each waterfall opens its own request record with 1 as the second argument; the mediated
        // banner test opens its record with 2.
        InterstitialLoader loader = new InterstitialLoader(activity, source, MediationStats.getInstance().openRequest(source, 1), host);
        // The task runs only once the int store is ready, not at the moment waterfall returns.
        PrefsManager.instance.runWhenIntReady(new MediationTask(loader, 0));
        return loader;
    }

    private long configRequests() {
        return server.getRequests().stream().filter(request -> request.action.equals("conf")).count();
    }

    /** The config is fetched once and kept; an absent adapter is skipped; AdMob loads and is shown. */
    @Test
    public void waterfallSkipsAbsentAdapterAndShowsAdMob() throws Exception {
        server.addMediationNetwork(AdNetwork.CHARTBOOST.number, "cb-unit");
        server.addMediationNetwork(AdNetwork.ADMOB.number, "admob-unit");
        InterstitialLoader loader = waterfall("i123");
        // queue.current is set once a network has loaded; the first listed network has no adapter,
        // so the loaded one must be the second.
        SdkTestSupport.await(() -> loader.queue.current != null);
        assertEquals("admob-unit", loader.queue.current.config.adUnitId);
        assertEquals(List.of("loaded"), events);
        // Shows the loaded interstitial; the null is cast so that the InterstitialOptions
        // constructor taking app.api.AdRequest is chosen.
        new InterstitialShowTask(activity, false, new InterstitialOptions((app.api.AdRequest) null), null, loader, 0.0, null).run();
        MediationRequest record = MediationStats.getInstance().findRequest(loader.requestId);
        assertTrue(record.shown);
        // AdMob's ad reports its showing (1 in the record), a tap on it (a click that closes it) and its dismissal.
        assertEquals(List.of(LoadError.ADAPTER_NOT_FOUND.code, 1), record.codes);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Idling the main looper delivers the callbacks posted by the click before the event list
        // is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "opened", "clicked", "closed"), events);
        // The config is stored under the ad type and the digits of the ad id, so i123 becomes
        // INTERSTITIAL/123.
        assertTrue(MediationConfigCache.instance.prefs.contains("INTERSTITIAL/123"));
        // Dropping the cache instance makes the second waterfall get its config from the stored
        // preferences; one conf request in total shows it did not fetch again.
        MediationConfigCache.instance = null;
        InterstitialLoader again = waterfall("i123");
        SdkTestSupport.await(() -> again.queue.current != null);
        assertEquals(1, configRequests());
    }

    /** A network that doesn't answer in "medinloti" ms is passed over; with none left the request fails after "medinwati". */
    @Test
    public void waterfallMovesOnAfterTimeout() throws Exception {
        server.addMediationNetwork(AdNetwork.FACEBOOK.number, "silent-unit");
        server.addMediationNetwork(AdNetwork.ADMOB.number, "admob-unit");
        // With the first network never answering and AdMob set to no-fill, no network can load.
        AdRequest.serviceLoadResult = AdRequest.ERROR_CODE_NO_FILL;
        InterstitialLoader loader = waterfall("i124");
        SdkTestSupport.await(() -> loader.queue.items.size() == 1);
        // Five seconds after the first network is tried, the timeout moves the queue on to the
        // second, and no event has fired yet; ten more seconds, 15 s in all, end the request with
        // one failure carrying code 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(2, loader.queue.items.size());
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(List.of("failed 1"), events);
        // The newest finished record belongs to this request, and it lists a timeout for the first
        // network and no-fill for the second.
        MediationRequest record = MediationStats.getInstance().finished.get(MediationStats.getInstance().finished.size() - 1);
        assertEquals(List.of(LoadError.TIMEOUT.code, LoadError.NO_FILL.code), record.codes);
    }

    /** An ad id listed in "medadids" is preloaded through the waterfall by a debug-mode interstitial and shown from it. */
    @Test
    public void listedAdIdPreloadsThroughWaterfall() throws Exception {
        server.addMediationNetwork(AdNetwork.ADMOB.number, "admob-unit");
        // The server's settings reply flags the new setting as changed, so the list is read again.
        server.putSetting("medadids", "i126");
        // Posting a ping send causes a server exchange whose settings reply carries the new
        // medadids value.
        PingManager.getInstance().executor.post(new PingSendTask(PingManager.getInstance(), "level", 1));
        SdkTestSupport.await(() -> {
            // Each poll advances the main looper five seconds, so the ping and its reply can be
            // processed before the list is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return MediatedAdIds.INSTANCE.isListed(AdSource.parse("i126"));
        });
        // The last constructor argument, true, puts this loader in the debug mode named above; its
        // listener appends its own labels to the same events list.
        app.ads.InterstitialLoader loader = new app.ads.InterstitialLoader(new InterstitialOptions(new app.api.AdRequest().setAdId(AdSource.parse("i126"))), null, new app.api.AdListener() {
            @Override public void onLoaded() { events.add("loaded"); }
            @Override public void onShown() { events.add("shown"); }
            @Override public void onClicked() { events.add("clicked"); }
            @Override public void onFinished(boolean clicked) { events.add("finished"); }
            @Override public void onFailed(int reason) { events.add("failed " + reason); }
        }, true);
        loader.prepare(activity);
        // Waiting for any event and then requiring exactly loaded shows that the preload succeeded
        // without failing first.
        SdkTestSupport.await(() -> !events.isEmpty());
        assertEquals(List.of("loaded"), events);
        assertTrue(loader.show(activity, null, 0.0, null));
        shadowOf(Looper.getMainLooper()).idle();
        // The preloaded ad's requestId links the shown interstitial to its mediation record, which
        // must be marked shown.
        assertTrue(MediationStats.getInstance().findRequest(loader.preloadedAd.requestId).shown);
    }

    /** A cached config past its expiry is fetched again. */
    @Test
    public void expiredCachedConfigFetchedAgain() throws Exception {
        server.addMediationNetwork(AdNetwork.ADMOB.number, "admob-unit");
        InterstitialLoader first = waterfall("i125");
        SdkTestSupport.await(() -> first.queue.current != null);
        SharedPreferences prefs = MediationConfigCache.instance.prefs;
        // The stored value is read as an expiry time followed by everything from the first
        // underscore; only the time part is rewritten.
        String stored = prefs.getString("INTERSTITIAL/125", "");
        // For example, a stored value of 5000000_rest becomes the current time minus 1 ms followed
        // by _rest, an expiry already passed, so the second waterfall must fetch the config again.
        prefs.edit().putString("INTERSTITIAL/125", (System.currentTimeMillis() - 1) + stored.substring(stored.indexOf('_'))).commit();
        MediationConfigCache.instance = null;
        InterstitialLoader second = waterfall("i125");
        SdkTestSupport.await(() -> second.queue.current != null);
        assertEquals(2, configRequests());
    }

    /** A mediated AdMob banner is handed to the host, its click relayed, and refreshed after "medbarefti" (60 s). */
    @Test
    public void mediatedBannerLoadsAndRefreshes() throws Exception {
        server.addMediationNetwork(AdNetwork.ADMOB.number, "admob-banner");
        AdSource source = AdSource.parse("77");
        MediatedBannerLoader loader = new MediatedBannerLoader(activity, source, MediationStats.getInstance().openRequest(source, 2), host);
        loader.load();
        SdkTestSupport.await(() -> banner != null);
        assertEquals("admob-banner", ((AdView) banner).getAdUnitId());
        // The AdMob view's listener field is reached by reflection, so the test can fire
        // onAdClicked as a tap would.
        java.lang.reflect.Field admobListener = AdView.class.getDeclaredField("adListener");
        admobListener.setAccessible(true);
        ((com.google.android.gms.ads.AdListener) admobListener.get(banner)).onAdClicked();
        // 61 seconds passes the 60-second refresh time, so the host records the click first and
        // then one refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(List.of("banner clicked", "refresh"), events);
        loader.destroy();
    }

    /**
     * The SDK's interstitial served as an AdMob custom event, created by its name: a refused request (offline)
     * fails once; online it loads, and is opened when its screen is created.
     */
    @Test
    public void sdkInterstitialAsAdMobCustomEvent() throws Exception {
        // apppopup is set to 1 before the custom event is created, and apply puts it into the
        // loaded int store.
        new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.intPrefs)).putString("apppopup", "1").apply();
        CustomEventInterstitialListener listener = new CustomEventInterstitialListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailedToLoad(int errorCode) { events.add("failed " + errorCode); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdOpened() { events.add("opened"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline; the original info is kept so it can
        // be restored for the second request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The custom event is created from its class name through its no-argument constructor, the
        // same way for both requests.
        CustomEventInterstitial refused = (CustomEventInterstitial) Class.forName("ads.mediation.InterstitialCustomEvent").getDeclaredConstructor().newInstance();
        refused.requestInterstitialAd(activity, listener, "i5", null, null);
        // One second of looper time is enough for the offline request to fail, and it must fail
        // exactly once with the no-fill code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("failed " + AdRequest.ERROR_CODE_NO_FILL), events);

        events.clear();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // A fresh instance is used for the online request, so no state from the refused one
        // carries over.
        CustomEventInterstitial customEvent = (CustomEventInterstitial) Class.forName("ads.mediation.InterstitialCustomEvent").getDeclaredConstructor().newInstance();
        customEvent.requestInterstitialAd(activity, listener, "i6", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events);
        customEvent.showInterstitial();
        // The started intent is first peeked at inside the wait and then taken, and it must name
        // the SDK's own activity class.
        SdkTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), started.getComponent().getClassName());
        // Creating that activity from the captured intent is what fires onAdOpened; the ad is not
        // closed, so closed must be absent.
        Robolectric.buildActivity(AppBrainActivity.class, started).setup();
        SdkTestSupport.await(() -> events.contains("opened"));
        assertFalse(events.contains("closed"));
    }
}
