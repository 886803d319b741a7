/*
 * Runs a ping through PingManager against a LocalAdServer whose "up" endpoint fails at first and
 * then succeeds. A PingSendTask posted on the manager's executor adds a counter, and sendPing
 * sends a ping built by createPing(1). Inside each await the main looper is advanced one or five
 * seconds at a time, so the manager's delayed retries can fire.
 */
package app.ads;

import static app.ads.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import adserver.LocalAdServer;

import app.messages.FlagCodes;
import app.messages.MetricSample;
import app.messages.Record;
import app.messages.Schedule;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ping file's counters and samples go up on the ping's own deadline; a server error
 * keeps the ping for the retry, whose reply's settings are applied. (The SDK's singletons outlive
 * a test, so the error case and the retry share one SDK start.)
 */
@RunWith(RobolectricTestRunner.class)
public class PingTest {

    @Test
    public void pingKeptOnServerErrorThenSentAndSettingsApplied() throws Exception {
        SdkTestSupport.startSdk();
        LocalAdServer server = SdkTestSupport.startServer();
        server.putSetting("ping_interval", "7");
        server.setFailing("up", true);
        PingManager pinger = PingManager.getInstance();
        pinger.executor.post(new PingSendTask(pinger, "counter", 3));
        pinger.sendPing(PingManager.createPing(1));
        // The failed upload writes the ping back and backs off (one minute, then 10% more).
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return pinger.backoffMillis > 60000L && PingManager.loadPing() != null;
        });
        assertEquals(1, PingManager.loadPing().counters_.size());
        // While uploads fail, the server's ping_interval setting is not applied, so StatsStore
        // still has none.
        assertEquals(-1, StatsStore.getInt("ping_interval", -1));

        server.setFailing("up", false);
        await(() -> {
            // Five-second steps let the grown back-off elapse so the retry goes out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return server.awaitRequest("up", 0) != null;
        });
        Schedule up = (Schedule) server.awaitRequest("up", 0).message;
        // The retried upload holds the one counter posted earlier, with its label and the 3 it was
        // given.
        Record counter = (Record) up.counters_.get(0);
        assertEquals("counter", counter.label_);
        assertEquals(3, counter.minor_);
        // The sample's flags equal FlagCodes.encode of the 1 passed to createPing.
        assertEquals(FlagCodes.encode(1), ((MetricSample) up.samples_.get(0)).flags);
        // After the success, the reply's ping_interval of 7 lands in StatsStore and the stored
        // ping is removed.
        await(() -> StatsStore.getInt("ping_interval", 0) == 7);
        assertNull(PingManager.loadPing());
        server.stop();
    }
}
