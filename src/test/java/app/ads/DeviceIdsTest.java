/*
 * Robolectric tests for the ids the SDK reads. The outcome is steered through static test fields
 * on AdvertisingIdClient and AppSetIdFetcher, through packages installed in Robolectric's package
 * manager and through Settings.Secure. The ids are then read the way the SDK reads them. These
 * fields are statics shared by all tests, so freshInstall clears them along with the SDK prefs.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import ads.AdIdFetcher;

import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.ui.WrappedHelper;

import appset.AppSetIdFetcher;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The device ids the SDK reads: advertising id, AppSet id and its own instance id. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DeviceIdsTest {
    @Before
    public void freshInstall() {
        if (PrefsManager.instance.initState == 3) {
            new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs)).clear().commit();
        }
        AdsSession.current = null;
        AdvertisingIdClient.serviceAdvertisingId = null;
        AdvertisingIdClient.serviceLimitAdTracking = false;
        AppSetIdFetcher.serviceAppSetId = null;
    }

    private static void install(String packageName, long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Each package is installed enabled and with the given version code, so lookups by package
        // name find it.
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The advertising id as the SDK reads it (TaskRunner 14), off the main thread. */
    private static String adId() throws Exception {
        // The future waits at most ten seconds, so a read that never returns fails the test
        // instead of hanging it.
        return Executors.newSingleThreadExecutor().submit(() -> AdIdFetcher.get(5000)).get(10, TimeUnit.SECONDS);
    }

    private static AppSetIdInfo appSetId(WrappedHelper client) throws Exception {
        Task<AppSetIdInfo> task = client.getAppSetIdInfo();
        // getResult throws on an unfinished Task, so the test polls isComplete first.
        SdkTestSupport.await(task::isComplete);
        return task.getResult();
    }

    @Test
    public void idsReadAfterSdkStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With Play Store and Play services installed, the ids come from the service fields set
        // below.
        install("com.android.vending", 90000000);
        install("com.google.android.gms", 240000000);
        AdvertisingIdClient.serviceAdvertisingId = "38400000-8cf0-11bd-b23e-10b96e40000d";
        AppSetIdFetcher.serviceAppSetId = "dev-scoped-id";
        SdkTestSupport.startSdk();
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", adId());
        AppSetIdInfo appSet = appSetId(new WrappedHelper(app));
        assertEquals("dev-scoped-id", appSet.getId());
        // Scope 2 is AppSetIdInfo.SCOPE_DEVELOPER, the scope of an id from Play services; the
        // fallback test expects SCOPE_APP, which is 1.
        assertEquals(2, appSet.getScope());
        String instanceId = (String) new ViewHelper(18).get();
        // The id must be "2:" followed by twelve URL-safe Base64 characters; the message argument
        // shows the actual id when the check fails.
        assertTrue(instanceId, instanceId.matches("2:[A-Za-z0-9_-]{12}"));
    }

    @Test
    public void limitAdTrackingHidesAdId() throws Exception {
        install("com.android.vending", 90000000);
        AdvertisingIdClient.serviceAdvertisingId = "38400000-8cf0-11bd-b23e-10b96e40000d";
        AdvertisingIdClient.serviceLimitAdTracking = true;
        SdkTestSupport.startSdk();
        // Limit ad tracking hides the service's id entirely, even though one is set.
        assertEquals("", adId());
    }

    @Test
    public void adIdFallsBackToSecureSettingsWithoutPlayStore() throws Exception {
        // No Play Store is installed in this test, so the SDK reads the advertising_id secure
        // setting instead.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "advertising_id", "device-ad-id");
        SdkTestSupport.startSdk();
        assertEquals("device-ad-id", adId());
    }

    @Test
    public void appSetIdFallsBackToAppScopedIdKeptAcrossReads() throws Exception {
        SdkTestSupport.startSdk();
        AppSetIdInfo first = appSetId(new WrappedHelper(RuntimeEnvironment.getApplication()));
        // Without Play services, the AppSet id falls back to an app-scoped id, and a second client
        // must get the same one.
        assertEquals(1, first.getScope());
        assertEquals(first.getId(), appSetId(new WrappedHelper(RuntimeEnvironment.getApplication())).getId());
    }

    @Test
    public void instanceIdSameAfterRestart() throws Exception {
        SdkTestSupport.startSdk();
        String id = (String) new ViewHelper(18).get();
        // The id reaches prefs later, so the test waits until prefixed_instance_id_key holds it
        // before restarting.
        SdkTestSupport.await(() -> id.equals(PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs)
                .getString("prefixed_instance_id_key", null)));
        // Clearing the session and starting the SDK again acts as a restart; getting the same id
        // back shows it was read from prefs rather than made anew.
        AdsSession.current = null;
        SdkTestSupport.startSdk();
        assertEquals(id, new ViewHelper(18).get());
    }
}
