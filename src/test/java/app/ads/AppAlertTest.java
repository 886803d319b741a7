/*
 * Robolectric tests for server-driven app alerts. Each test starts the SDK and puts an encoded
 * ServerConfig under the "app_alert" setting, either through the local ad server or straight into
 * the internal prefs. It then runs AppAlertTask and checks what appeared: a dialog fragment, a
 * slider view, a notification or a web dialog. Finished alerts are tracked by revision in
 * AdUtils.excludedIds, while AdUtils.currentAlert holds an alert still waiting to be shown. All of
 * this lives in statics and prefs, so freshInstall resets it before every test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.util.Base64;
import android.view.ViewGroup;

import adserver.LocalAdServer;

import app.messages.ServerConfig;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.util.AdUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** App alerts from the server's settings: their styles, their buttons and how often they show. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppAlertTest {
    /**
     * The fragment tag under which the dialog style is found; dialogOf looks it up by this tag.
     */
    private static final String TAG = "appbrain.internal.AppAlertDialogManager";

    /** An alert: id, style (0 dialog, 1 slider, 3 notification, 4 web), store package ("" = none), launcher only. */
    private static ServerConfig alert(int id, int style, String store, boolean launcherOnly) {
        ServerConfig config = new ServerConfig();
        config.revision_ = id;
        config.text_ = "New levels are out";
        config.mode_ = style;
        config.launcherOnly_ = launcherOnly;
        // Every alert gets the same flag set; the store case adds 16 alongside packageName_, and
        // the discard-delay test adds 256 alongside discardDelay_.
        config.bits = 1 | 2 | 32 | 128;
        if (!store.isEmpty()) {
            config.packageName_ = store;
            config.bits |= 16;
        }
        return config;
    }

    private static String encode(ServerConfig config) {
        // NO_WRAP keeps the encoding free of line breaks, so it is stored as one prefs string.
        return Base64.encodeToString(config.toByteArray(), Base64.NO_WRAP);
    }

    /** Stores the alert as a settings sync would and runs the check that follows a sync. */
    private static void storeAndCheck(ServerConfig config, Activity activity) throws Exception {
        // The alert goes into the internal prefs, not the SDK prefs that hold the ping and discard
        // times.
        PrefsEditor editor = new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.intPrefs));
        editor.putString("app_alert", encode(config));
        PrefsManager.applyEditor(editor);
        // The check is run by hand, so tests that use this helper do not depend on the server.
        new AppAlertTask(AdsSession.instance, false, activity).run();
        // Idling the main looper lets any dialog, view or notification posted by the check appear
        // before the assertions run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Each test starts the SDK as on a fresh install: no session, no stored settings, no alert in memory. */
    @Before
    public void freshInstall() {
        if (PrefsManager.instance.initState == 3) {
            new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs)).clear().commit();
            new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.intPrefs)).clear().commit();
        }
        // Statics outlive a single test in the same JVM, so the session, the current and finished
        // alerts, and the pending web dialogs are reset by hand.
        AdsSession.current = null;
        AdUtils.currentAlert = null;
        AdUtils.excludedIds = null;
        SharedRegistry.pending.clear();
    }

    private static DialogFragment dialogOf(Activity activity) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    @Test
    public void dialogAlertFromSettingsOpensStoreOnLauncherActivity() throws Exception {
        SdkTestSupport.startSdk();
        LocalAdServer server = SdkTestSupport.startServer();
        // Here the alert comes through the server's settings, so this test covers the whole path
        // from sync to dialog.
        server.putSetting("app_alert", encode(alert(7, 0, "com.example.game", true)));
        // Registering Activity as the app's launcher activity makes the plain test activity count
        // as one, which this launcher-only alert requires.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.name = Activity.class.getName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(main, launcher);
        new ViewHelper(17, null).recordEvent("level_done");
        // The activity start runs the ping check (last ping: never); the settings reply carries the alert.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull(server.awaitRequest("up", 5000));
        SdkTestSupport.await(() -> dialogOf(activity) != null);
        AlertDialog dialog = (AlertDialog) dialogOf(activity).getDialog();
        // The positive button should open the store page for the alert's package, mark revision 7
        // finished and clear currentAlert.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.game", store.getDataString());
        assertTrue(AdUtils.excludedIds.contains(7));
        assertNull(AdUtils.currentAlert);
        server.stop();
    }

    @Test
    public void finishedAlertIsNotShownAgainAfterRestart() throws Exception {
        SdkTestSupport.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        storeAndCheck(alert(8, 0, "", false), activity);
        AlertDialog dialog = (AlertDialog) dialogOf(activity).getDialog();
        // With no store package, the neutral button is used to end the alert, and it still counts
        // as finished.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(AdUtils.excludedIds.contains(8));
        // A new process reads the finished ids back from the SDK's prefs.
        AdUtils.excludedIds = null;
        // Storage is not cleared, so revision 8 must be found there again: no dialog appears and
        // nothing waits as currentAlert.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        storeAndCheck(alert(8, 0, "", false), second);
        assertNull(dialogOf(second));
        assertNull(AdUtils.currentAlert);
    }

    @Test
    public void launcherOnlyAlertWaitsForLauncherActivity() throws Exception {
        SdkTestSupport.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain Activity is not registered as launcher in this test, so the launcher-only
        // alert is kept in currentAlert instead of showing.
        storeAndCheck(alert(9, 0, "com.example.game", true), activity);
        assertNull(dialogOf(activity));
        assertEquals(9, AdUtils.currentAlert.revision_);
    }

    @Test
    public void discardDelayHoldsAlertBackAfterLastFinishedOne() throws Exception {
        SdkTestSupport.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrefsEditor editor = new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs));
        // The last alert was finished ten seconds ago. A delay of 60 must hold the new alert back
        // and a delay of 5 must let it through, which is what the two checks below assert.
        editor.putLong("last_app_alert_discard", System.currentTimeMillis() - 10000L);
        PrefsManager.applyEditor(editor);
        ServerConfig delayed = alert(13, 0, "", false);
        delayed.discardDelay_ = 60;
        delayed.bits |= 256;
        storeAndCheck(delayed, activity);
        assertNull(dialogOf(activity));
        // The same config object is changed and stored again; storeAndCheck encodes it anew, so
        // the second check sees 5.
        delayed.discardDelay_ = 5;
        storeAndCheck(delayed, activity);
        assertNotNull(dialogOf(activity));
    }

    @Test
    public void sliderCloseFinishesAlert() throws Exception {
        SdkTestSupport.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        storeAndCheck(alert(10, 1, "com.example.game", false), activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The slider appears later, so the test polls for its tag before using it.
        SdkTestSupport.await(() -> content.findViewWithTag("appbrain.internal.AppAlertSliderManager") != null);
        ViewGroup slider = content.findViewWithTag("appbrain.internal.AppAlertSliderManager");
        // Child 1 is taken to be the close control, so a change in the slider's child order breaks
        // this test.
        slider.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(AdUtils.excludedIds.contains(10));
        // Storing the same revision again shows nothing and leaves no current alert, because that
        // revision is finished.
        storeAndCheck(alert(10, 1, "com.example.game", false), activity);
        assertNull(AdUtils.currentAlert);
    }

    @Test
    public void notificationAlertPostedOnceAndClickOpensStore() throws Exception {
        SdkTestSupport.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        storeAndCheck(alert(11, 3, "com.example.game", false), activity);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // One notification after the first check and still one after the second, so the same alert
        // is posted once.
        assertEquals(1, shadowOf(manager).size());
        storeAndCheck(alert(11, 3, "com.example.game", false), activity);
        assertEquals(1, shadowOf(manager).size());
        // The click is simulated by taking the notification's saved Intent and running it through
        // a service's onStartCommand directly.
        Intent click = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        com.appbrain.AppBrainService service = Robolectric.buildService(com.appbrain.AppBrainService.class, click).create().get();
        service.onStartCommand(click, 0, 1);
        // The store page is started on the application rather than the activity, since the click
        // comes through the service.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.example.game", store.getDataString());
    }

    @Test
    public void webAlertShownOnceLoadedAndCloseFinishesIt() throws Exception {
        SdkTestSupport.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServerConfig web = alert(12, 4, "", false);
        // For the web style, the text field holds the page address instead of message text.
        web.text_ = "https://alerts.example.com/12";
        storeAndCheck(web, activity);
        // The dialog is made when the main thread goes idle (Robolectric idles after a message).
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> { });
        // The web dialog waits in SharedRegistry.pending until it is shown; the test takes it from
        // there.
        SdkTestSupport.await(() -> !SharedRegistry.pending.isEmpty());
        AlertWebDialog dialog = (AlertWebDialog) SharedRegistry.pending.iterator().next();
        assertEquals(web.text_, shadowOf(dialog.webView).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(dialog.webView).getWebViewClient();
        // The page load is finished by hand; only then should the web dialog's fragment be added.
        client.onPageFinished(dialog.webView, web.text_);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("appbrain.internal.AppAlertWebViewManager"));
        client.shouldOverrideUrlLoading(dialog.webView, "close://");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(AdUtils.excludedIds.contains(12));
    }

    @Test
    public void pingCheckRunsOncePerInterval() throws Exception {
        SdkTestSupport.startSdk();
        Robolectric.buildActivity(Activity.class).setup();
        long first = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs).getLong("last_check_ping", 0L);
        assertTrue(first > 0);
        // A short sleep means a second ping would store a different time, so an unchanged value
        // proves the check did not run again.
        Thread.sleep(5);
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(first, PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs).getLong("last_check_ping", 0L));
    }
}
