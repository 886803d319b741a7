/*
 * Shared start-up helpers for the SDK's tests. startSdk starts the session on the application and
 * blocks until PrefsManager's initState reaches 3. startServer then brings up the local ad server
 * and redirects the SDK to it. await polls a condition while driving the main looper.
 */
package app.ads;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import adserver.LocalAdServer;

import app.prefs.PrefsManager;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/** The SDK's start from the application (the README's Application.onCreate way), against the local ad server; shared by the SDK's tests. */
public final class SdkTestSupport {
    private SdkTestSupport() {
    }

    /** Grants what the manifest asks for (Robolectric grants nothing itself) and starts the SDK's session. */
    public static AdsSession startSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        AdsSession session = AdsSession.start(app);
        await(() -> PrefsManager.instance.initState == 3);
        return session;
    }

    /** Starts the local ad server and points the SDK's URL settings at it; call after {@link #startSdk()}. */
    public static LocalAdServer startServer() throws Exception {
        LocalAdServer server = LocalAdServer.start();
        server.pointSdkAtServer();
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The ten-second limit is wall-clock time; each pass advances the main looper's clock by
        // 20 ms and sleeps 10 ms of real time so work on other threads can progress between
        // checks.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}
