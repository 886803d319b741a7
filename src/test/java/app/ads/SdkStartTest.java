/*
 * Drives the SDK's start in two ways under Robolectric: through a host activity whose onCreate
 * starts the session, and through a preference store used on its own. The first test waits until
 * PrefsManager reports initState 3. It then checks that the starting activity is remembered, that
 * an older SharedPreferences file was migrated, that both stores run queued callbacks, that the
 * manifest check rejects a missing job service, and that active time is summed between start and
 * stop. The second test checks that two quick applies end in a single file write that a fresh
 * store can read.
 */
package app.ads;

import static app.ads.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import androidx.activity.TaskRunner;

import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The SDK's start loads its stores, checks the manifest and tracks activities. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    /** The README's host: its one activity starts the SDK in its onCreate. */
    public static class GameActivity extends Activity {
        /**
         * Because the session starts inside onCreate, it begins while this activity is still being
         * created, which is why the test expects this activity as lastActivity.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            AdsSession.start(this);
        }
    }

    @Test
    public void startLoadsStoresChecksManifestAndTracksActiveTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The legacy file is written with commit before the start so the migration has a value to
        // carry over; commit is synchronous, so the value is already on disk when the SDK starts.
        app.getSharedPreferences("ab_pref_ext", 0).edit().putString("legacy", "yes").commit();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        Activity activity = controller.get();
        AdsSession session = AdsSession.current;
        await(() -> PrefsManager.instance.initState == 3);
        // The activity that started the SDK counts as created: alerts and launch checks run on it.
        assertSame(activity, session.lastActivity.get());
        // The legacy SharedPreferences file is migrated into files/ab/ab_pref_ext.dat.
        assertEquals("yes", PrefsLoader.awaitStore(PrefsManager.instance.extPrefs).getString("legacy", null));
        File ext = new File(app.getFilesDir(), "ab/ab_pref_ext.dat");
        // The migrated file is polled for rather than asserted at once, since it may appear only
        // after the store has loaded.
        await(ext::exists);
        // Each callback sets its own slot, so waiting on both shows that the int and ext stores
        // each ran the callback queued on them, and that proguardConfigValid has been set.
        boolean[] ran = new boolean[2];
        PrefsManager.instance.runWhenIntReady(() -> ran[0] = true);
        PrefsManager.instance.runWhenExtReady(() -> ran[1] = true);
        await(() -> ran[0] && ran[1] && session.proguardConfigValid);

        new TaskRunner(session, 17).run();
        // With the job service removed from the package manager, the same task must fail, and the
        // test pins its exact message.
        shadowOf(app.getPackageManager()).removeService(new ComponentName(app, "com.appbrain.AppBrainJobService"));
        IllegalStateException missing = assertThrows(IllegalStateException.class, () -> new TaskRunner(session, 17).run());
        assertEquals("No AppBrainJobService defined in the manifest!", missing.getMessage());

        await(() -> {
            synchronized (session.tracker) {
                return session.tracker.tokens.contains(activity);
            }
        });
        await(() -> ((java.util.Set) session.helper.taskCompletionSource).contains(activity));
        // Advancing the main looper by five seconds while the activity is resumed gives the
        // tracked interval its length, so after pause and stop the total must reach at least 5000
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.pause().stop();
        await(() -> {
            synchronized (session.tracker) {
                return !session.tracker.tokens.contains(activity) && session.tracker.totalActiveMs >= 5000;
            }
        });
    }

    @Test
    public void storeWritesAreDebouncedAndReadBackAfterRestart() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ab/test.dat");
        file.getParentFile().mkdirs();
        PrefsStore store = new PrefsStore(file);
        new PrefsEditor(store).putString("a", "1").apply();
        new PrefsEditor(store).putLong("b", 2L).apply();
        // Both applies fall in one 100 ms window: nothing is written yet, then one write holds both.
        assertFalse(file.exists());
        // Waiting for writtenVersion 2 rather than 1 makes sure the write covering the second
        // apply has finished before a second store reads the file.
        await(() -> store.writtenVersion.get() == 2);
        PrefsStore reread = new PrefsStore(file);
        reread.read();
        assertEquals("1", reread.getString("a", null));
        assertEquals(2L, reread.getLong("b", 0L));
    }
}
