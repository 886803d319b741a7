/*
 * Exercises InterstitialLoader end to end against a LocalAdServer serving one app. prepare
 * preloads the ad. show either starts AppBrainActivity with the "interstitial" screen or adds an
 * AdDialogFragment, and the resulting InterstitialView reports back to the AdListener. Every
 * listener call goes through add, which tags calls made off the main looper, so matching the exact
 * event lists also proves delivery on the UI thread. Several tests write stored prefs before
 * loading, either "apppopup" in the int prefs or the last offer time in the sdk prefs.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import adserver.LocalAdServer;

import app.api.AdListener;
import app.api.AdRequest;
import app.api.AdSource;
import app.api.ScreenType;
import app.messages.Metrics;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;

import com.appbrain.AppBrainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The SDK's interstitial: preload, frequency cap, show in AppBrainActivity, the listener's events. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * Filled by listener callbacks, possibly from other threads, and polled by await.
     */
    private final List<String> events = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        @Override public void onLoaded() { add("loaded"); }
        @Override public void onShown() { add("shown"); }
        @Override public void onClicked() { add("clicked"); }
        @Override public void onFinished(boolean clicked) { add("finished " + clicked); }
        @Override public void onFailed(int reason) { add("failed " + reason); }
    };
    private LocalAdServer server;
    private Activity activity;

    private void add(String event) {
        // A callback off the main looper gets a suffix, so it can never equal an expected plain
        // event name.
        events.add(Looper.myLooper() == Looper.getMainLooper() ? event : event + " off the UI thread");
    }

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.startSdk();
        server = SdkTestSupport.startServer();
        server.addApp("com.example.game", "Example Game", "A game");
        // A plain host activity. Activities it starts are recorded by its shadow rather than
        // launched.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a loader for the given ad id, cap and listener. The final argument is false
     * throughout these tests.
     */
    private static InterstitialLoader loader(String adId, Metrics cap, AdListener listener) {
        return new InterstitialLoader(new InterstitialOptions(new AdRequest().setAdId(AdSource.parse(adId))), cap, listener, false);
    }

    /** Preload, show in AppBrainActivity, click and close; the listener hears each on the UI thread. */
    @Test
    public void preloadShowClickAndDismiss() throws Exception {
        new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.intPrefs)).putString("apppopup", "1").apply();
        InterstitialLoader loader = loader(null, null, listener);
        loader.prepare(activity);
        SdkTestSupport.await(() -> events.contains("loaded"));
        // show is called only after "loaded" arrives, so it shows the preloaded ad. Returning true
        // means the request was accepted, but the screen starts asynchronously, hence the await on
        // the next started activity.
        assertTrue(loader.show(activity, null, 0.0, null));
        SdkTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("interstitial", started.getStringExtra("screen"));
        // The started intent is replayed into a real AppBrainActivity, whose controller owns the
        // InterstitialView. "shown" arrives once the view has its app.
        ActivityController<AppBrainActivity> screen = Robolectric.buildActivity(AppBrainActivity.class, started).setup();
        InterstitialView view = (InterstitialView) screen.get().controller.screen;
        SdkTestSupport.await(() -> view.app != null && events.contains("shown"));
        // The install button both reports the click and finishes the activity.
        view.installButton.performClick();
        assertTrue(screen.get().isFinishing());
        // The lifecycle runs through destroy before waiting for the fourth event, "finished true",
        // whose true reflects the earlier click.
        screen.pause().stop().destroy();
        SdkTestSupport.await(() -> events.size() == 4);
        assertEquals(List.of("loaded", "shown", "clicked", "finished true"), events);
        assertFalse(loader.isShowing());
    }

    /** Asked for a dialog, the interstitial shows in an AdDialogFragment over the app's activity. */
    @Test
    public void dialogFragmentHostsScreen() throws Exception {
        new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.intPrefs)).putString("apppopup", "1").apply();
        // ScreenType.DIALOG makes the loader host the screen in a fragment tagged
        // "AppBrainDialog". No prepare call is made, yet "loaded" still comes first in the events.
        InterstitialLoader loader = new InterstitialLoader(new InterstitialOptions(new AdRequest().setScreenType(ScreenType.DIALOG)), null, listener, false);
        assertTrue(loader.show(activity, null, 0.0, null));
        SdkTestSupport.await(() -> activity.getFragmentManager().findFragmentByTag("AppBrainDialog") != null);
        AdDialogFragment dialog = (AdDialogFragment) activity.getFragmentManager().findFragmentByTag("AppBrainDialog");
        SdkTestSupport.await(() -> dialog.controller.screen instanceof InterstitialView && events.contains("shown"));
        ((InterstitialView) dialog.controller.screen).onSecondaryClick();
        // The secondary action closes without a click, hence onFinished(false), and no activity is
        // ever started.
        SdkTestSupport.await(() -> events.contains("finished false"));
        assertEquals(List.of("loaded", "shown", "finished false"), events);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A screen that can't be created (no request options) tells the listener onFailed(2). */
    @Test
    public void failedScreenCreationReachesListener() throws Exception {
        Intent intent = new Intent(activity, AppBrainActivity.class);
        intent.putExtra("screen", "interstitial");
        // The listener is reachable only through the id returned by CallbackRegistry.register,
        // which is how the activity finds it.
        intent.putExtra("aid", CallbackRegistry.register(listener));
        AppBrainActivity screen = Robolectric.buildActivity(AppBrainActivity.class, intent).setup().get();
        assertNull(screen.controller.screen);
        SdkTestSupport.await(() -> events.contains("failed 2"));
    }

    /** A failed load backs off: the next preload waits 5 s, then loads. */
    @Test
    public void failedLoadBacksOff() throws Exception {
        // Clearing the active network makes the first load fail with reason 1. The original
        // network info is saved so it can be restored.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        InterstitialLoader loader = loader("i31", null, listener);
        loader.prepare(activity);
        SdkTestSupport.await(() -> events.contains("failed 1"));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // After the failure, preload is held back by the back-off, so nothing is loaded yet and
        // show returns false at once.
        loader.preload();
        assertFalse(loader.show(activity, null, 0.0, null));
        // The back-off runs on the main looper. At 4000 ms nothing has loaded; another 1100 ms
        // brings the total to 5100 ms, past the 5 s mark, and the load completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertFalse(events.contains("loaded"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(List.of("failed 1", "loaded"), events);
    }

    /** Within the cap's interval after an offer, a show of another loaded interstitial is refused. */
    @Test
    public void capRefusesShowAfterOffer() throws Exception {
        // A last offer time of 0 puts the previous offer far in the past, so the first show is
        // allowed.
        new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs)).putLong("last_offer_time", 0L).apply();
        // The cap is built with 60 under the test_interval and test_ratio keys, and both loaders
        // are shown against this one object.
        Metrics cap = ViewHelper.createRequestConfig(60, "test_interval", "test_ratio");
        InterstitialLoader first = loader(null, null, listener);
        InterstitialLoader second = loader(null, null, listener);
        first.prepare(activity);
        second.prepare(activity);
        // Two events, both "loaded", mean both loaders are ready before either show.
        SdkTestSupport.await(() -> events.size() == 2);
        assertTrue(first.show(activity, cap, 0.0, null));
        // The first show records an offer, so the second is refused within the cap's interval even
        // though it is loaded.
        assertFalse(second.show(activity, cap, 0.0, null));
        SdkTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // After the one started activity is taken and the main looper is drained, no second
        // activity appears, so the refused show started nothing later either.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
