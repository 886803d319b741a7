/*
 * Checks how InstallReferrerFetcher reads the install referrer from a bound service and writes it
 * to the sdk prefs. installPlayStore registers a package and a service component with the shadow
 * package manager, then binds that component to a ReferrerService.StoreService carrying a fixed
 * referrer and begin timestamp. startSdk creates InstallReferrerFetcher.instance, whose
 * connectedLatch reaching zero marks the end of the attempt, with or without a result.
 * freshInstall first resets the static session, the fetcher and the prefs, because those outlive a
 * test in the same process.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;
import app.service.ReferrerService;
import app.ui.DeferredTask;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** The install referrer: read from the Play Store's referrer service on the SDK's first start and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InstallReferrerTest {
    /** Each test is a fresh install: no session, no fetcher, no stored prefs. */
    @Before
    public void freshInstall() {
        if (PrefsManager.instance.initState == 3) {
            // Clearing and committing the sdk prefs removes install_referrer, ref and
            // install_begin_timestamp left behind by an earlier test.
            new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs)).clear().commit();
        }
        // Nulling these statics means the fetcher read in each test is the one created by that
        // test's own start.
        AdsSession.current = null;
        InstallReferrerFetcher.instance = null;
    }

    /** The Play Store (a version with the referrer service) and its referrer service stand-in. */
    private static void installPlayStore(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.setLongVersionCode(90000000);
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        store.applicationInfo.enabled = true;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(store);
        ComponentName service = new ComponentName(store.packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        // Both the service and an intent filter for the referrer bind action are registered, so
        // the fetcher's bind intent resolves to this component.
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // The static fields set what StoreService hands back. Binding the component then gives the
        // fetcher this StoreService instance.
        ReferrerService.StoreService.installReferrer = referrer;
        ReferrerService.StoreService.installBeginTimestampSeconds = 1700000000L;
        shadowOf(app).setComponentNameAndServiceForBindService(service, new ReferrerService.StoreService());
    }

    private static PrefsStore sdkPrefs() {
        return PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
    }

    @Test
    public void firstStartReadsAndStoresReferrer() throws Exception {
        installPlayStore("utm_source=friend");
        SdkTestSupport.startSdk();
        InstallReferrerFetcher fetcher = InstallReferrerFetcher.instance;
        // Waits on the latch rather than on the referrer, since the latch counts down when the
        // attempt ends either way.
        SdkTestSupport.await(() -> fetcher.connectedLatch.getCount() == 0);
        assertEquals("utm_source=friend", fetcher.referrerDetails.referrer);
        // The referrer is stored under two keys. The begin timestamp, given in seconds, is stored
        // as an int.
        assertEquals("utm_source=friend", sdkPrefs().getString("install_referrer", null));
        assertEquals("utm_source=friend", sdkPrefs().getString("ref", null));
        assertEquals(1700000000, sdkPrefs().getInt("install_begin_timestamp", 0));
    }

    @Test
    public void firstReferrerIsKeptAsRef() throws Exception {
        installPlayStore("utm_source=first");
        SdkTestSupport.startSdk();
        SdkTestSupport.await(() -> InstallReferrerFetcher.instance.connectedLatch.getCount() == 0);
        // A second fetcher over a changed referrer overwrites install_referrer, while ref keeps
        // the value from the first fetch.
        installPlayStore("utm_source=second");
        InstallReferrerFetcher again = new InstallReferrerFetcher(RuntimeEnvironment.getApplication());
        SdkTestSupport.await(() -> again.connectedLatch.getCount() == 0);
        assertEquals("utm_source=second", sdkPrefs().getString("install_referrer", null));
        assertEquals("utm_source=first", sdkPrefs().getString("ref", null));
    }

    @Test
    public void givesUpWithoutPlayStore() throws Exception {
        SdkTestSupport.startSdk();
        InstallReferrerFetcher fetcher = InstallReferrerFetcher.instance;
        // Without the package nothing can be bound, yet the latch still counts down within five
        // seconds, so callers waiting on it are released.
        assertTrue(fetcher.connectedLatch.await(5, TimeUnit.SECONDS));
        // In that case no details are kept and no ref is written.
        assertNull(fetcher.referrerDetails);
        assertNull(sdkPrefs().getString("ref", null));
    }
}
