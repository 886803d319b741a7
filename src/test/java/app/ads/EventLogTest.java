/*
 * Drives one SDK start through the event pipeline against a LocalAdServer. A recorded request
 * lands in EventLoggerHolder.INSTANCE and in the sdk store, and the JobScheduler then holds one
 * AppBrainJobService job. runJob plays that job until it reports finished. pendingJob and runJob
 * both read shared Robolectric state, so each assertion sees the job that the step before it
 * scheduled. Failure, retry and the 32-event cap run in sequence inside a single method.
 */
package app.ads;

import static app.ads.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import adserver.LocalAdServer;

import app.messages.EventRecord;

import com.appbrain.AppBrainJobService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Logged events are queued and persisted, and the job AdJobScheduler sets uploads them
 * through AppBrainJobService. A server error keeps them queued and schedules a retry in 7.5
 * minutes; the retry sends them and empties the queue. (One SDK start: its singletons outlive a test.)
 */
@RunWith(RobolectricTestRunner.class)
public class EventLogTest {

    /**
     * Returns the single pending job and fails on none, several, or one aimed at another service.
     * The latency checks rely on a rescheduled job replacing the earlier one rather than adding to
     * it.
     */
    private static JobInfo pendingJob() {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(AppBrainJobService.class.getName(), jobs.get(0).getService().getClassName());
        return jobs.get(0);
    }

    /** Runs the scheduled job as the system would, until it reports itself finished. */
    private static void runJob() throws Exception {
        // onStartJob gets a null JobParameters. Returning true means the work carries on
        // asynchronously, so completion is awaited through the shadow's finished flag.
        AppBrainJobService service = Robolectric.setupService(AppBrainJobService.class);
        assertTrue(service.onStartJob(null));
        await(() -> shadowOf(service).getIsJobFinished());
    }

    @Test
    public void eventsQueuedPersistedAndUploadedByTheScheduledJob() throws Exception {
        SdkTestSupport.startSdk();
        LocalAdServer server = SdkTestSupport.startServer();
        server.setFailing("ev", true);
        EventLoggerHolder.INSTANCE.recordRequest("page", "target", "detail");
        // Zero minimum latency means the first upload is scheduled to run at once.
        assertEquals(0L, pendingJob().getMinLatencyMillis());
        // The queue is kept in the sdk store: a new queue over it reads the event back.
        assertEquals(1, new EventQueue(EventRecord.DEFAULT_INSTANCE.n()).size());

        runJob();
        // The failing "ev" endpoint leaves the event in memory.
        assertEquals(1, EventLoggerHolder.INSTANCE.events.size());
        // 450000 ms is the 7.5 minute retry delay.
        assertEquals(450000L, pendingJob().getMinLatencyMillis());

        server.setFailing("ev", false);
        runJob();
        assertEquals("page", ((EventRecord) server.awaitRequest("ev", 0).message).name_);
        // Both the in-memory list and a fresh queue over the store are empty, so a successful
        // upload clears the persisted copy too.
        assertEquals(0, EventLoggerHolder.INSTANCE.events.size());
        assertEquals(0, new EventQueue(EventRecord.DEFAULT_INSTANCE.n()).size());

        // Past 32 events only the oldest are dropped.
        for (int i = 0; i < 33; i++) {
            EventLoggerHolder.INSTANCE.addEvent("e" + i, 1, "source", "detail", false);
        }
        // 33 adds keep 32: e0 is evicted, so index 0 holds e1 and index 31 holds e32.
        assertEquals(32, EventLoggerHolder.INSTANCE.events.size());
        assertEquals("e1", EventLoggerHolder.INSTANCE.events.get(0).name_);
        assertEquals("e32", EventLoggerHolder.INSTANCE.events.get(31).name_);
        server.stop();
    }
}
