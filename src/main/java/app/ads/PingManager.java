/*
 * Keeps one lazily created manager that gathers metric samples into a schedule saved in a private
 * app file and uploads it later. sendPing posts a BackgroundTask that appends the sample.
 * postponeUpdate only moves an update deadline kept in SDK preferences earlier. scheduleUpdate
 * posts the upload through the executor when that stored deadline is sooner than the one already
 * held in memory. savePing and loadPing write and read the whole schedule, and both swallow every
 * exception.
 */
package app.ads;

import android.content.Context;

import app.messages.FlagCodes;
import app.messages.MetricSample;
import app.messages.NamedBuilder;
import app.messages.Schedule;
import app.messages.ScheduleBuilder;
import app.prefs.AndroidUtils;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;
import app.prefs.TaskQueue;
import app.util.AdUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Controls telemetry pings - assembling payloads, persisting them locally,
 * sending them in the background and applying the server's reply.
 */
public final class PingManager {

    /**
     * Set only by getInstance, which is synchronized on the class.
     */
    public static PingManager instance = null;

    public final TaskQueue executor = new TaskQueue();
    // Deadline for the next server communication or retry.
    public long deadline = Long.MAX_VALUE;
    /**
     * Starts at one minute; PingManagerTask grows it by ten percent after each failed upload, up
     * to one day, and resets it on success.
     */
    public long backoffMillis = 60000L;

    public final PingManagerTask pingTask;
    public final PingManagerTask updateTask;
    /**
     * Remaining sample counts per flag value, used up by BackgroundTask type 0; flags without an
     * entry are not limited.
     */
    public final HashMap limits;

    public PingManager() {
        this.limits = new HashMap();
        this.pingTask = new PingManagerTask(this, 0);
        this.updateTask = new PingManagerTask(this, 1);
        // The map lives only in memory, so flag 4 may be sent once per manager instance.
        this.limits.put(4, 1);
    }

    public static synchronized PingManager getInstance() {
        if (instance == null) {
            instance = new PingManager();
        }

        return instance;
    }

    /**
     * Create a new ping entry with the encoded flags and the current time.
     */
    public static NamedBuilder createPing(int log) {
        NamedBuilder ping = (NamedBuilder) MetricSample.DEFAULT_INSTANCE.p();
        int flags = FlagCodes.encode(log);
        ping.d();
        MetricSample sample = (MetricSample) ping.b;
        // Bit 8 marks the flags as set; BackgroundTask checks it before applying the quota.
        sample.bits |= 8;
        sample.flags = flags;
        long currentTimeMillis = System.currentTimeMillis();
        ping.d();
        sample = (MetricSample) ping.b;
        sample.bits |= 4;
        sample.timestamp = currentTimeMillis;
        return ping;
    }

    public static void savePing(Schedule data) {
        try {
            OutputStream stream = AdUtils.getContext().openFileOutput("com.appbrain.ping", Context.MODE_PRIVATE);

            try {
                int size = data.d();
                Logger logger = k1.r_2.m;
                // The buffer size is the smaller of 4096 and the value returned for the schedule;
                // e.g. 1000 gives 1000, and 10000 gives 4096.
                int bufferSize = size > 4096 ? 4096 : size;
                k1.q_2 output = new k1.q_2(stream, bufferSize);
                data.a(output);
                if (output.r > 0) {
                    output.W0();
                }
            } finally {
                // The stream is closed even when writing fails; the outer catch then drops the
                // error, so callers never learn a save failed.
                stream.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Variant of loadPing that guarantees a non-null builder.
     */
    public static ScheduleBuilder loadPingOrDefault() {
        // A missing or unreadable file yields a builder from the default instance, so callers
        // always get something to append to.
        Schedule existing = loadPing();
        return existing == null ? (ScheduleBuilder) Schedule.DEFAULT_INSTANCE.p() : (ScheduleBuilder) existing.p();
    }

    @SuppressWarnings("unchecked")
    public static Schedule loadPing() {
        try {
            InputStream stream = AdUtils.getContext().openFileInput("com.appbrain.ping");

            try {
                k1.c0_2 parsed = k1.c0_2.f(Schedule.DEFAULT_INSTANCE, new k1.n_2(stream), k1.t_2.a());
                // Fail if the parsed message is not fully initialized.
                if (parsed.c(1, Boolean.TRUE, null) == null) {
                    Throwable cause = new androidx.fragment.app.p_2();
                    throw new k1.i0_2(cause.getMessage());
                }
                return (Schedule) parsed;
            } finally {
                stream.close();
            }
        } catch (Exception ignored) {
            // Any failure, a missing file included, returns null instead of throwing.
            return null;
        }
    }

    /**
     * Queue a ping while respecting quota windows.
     */
    public final void sendPing(NamedBuilder pingIn) {
        MetricSample ping = (MetricSample) pingIn.f();
        // The sample is handed to the executor with a one-day delay, which BackgroundTask passes
        // on to postponeUpdate.
        this.executor.post(new BackgroundTask(this, ping, 86400000L, 0));
    }

    /**
     * Delay the next retry window by the provided milliseconds.
     */
    public final void postponeUpdate(long delayMillis) {
        long deadlineTime = System.currentTimeMillis() + delayMillis;
        StatsStore stats = SharedState.instance;
        PrefsManager prefs = PrefsManager.instance;

        // The stored deadline only moves earlier; e.g. with it at now+10s, a postpone of 60s
        // changes nothing, while 5s replaces it and reschedules.
        if (deadlineTime < PrefsLoader.awaitStore(prefs.sdkPrefs).getLong("update_ping_deadline", Long.MAX_VALUE)) {
            PrefsStore store = PrefsLoader.awaitStore(prefs.sdkPrefs);
            PrefsEditor editor = new PrefsEditor(store);
            editor.putLong("update_ping_deadline", deadlineTime);
            PrefsManager.applyEditor(editor);
            this.scheduleUpdate();
        }

    }

    @SuppressWarnings("unchecked")
    public final void scheduleUpdate() {
        StatsStore stats = SharedState.instance;
        long next = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs).getLong("update_ping_deadline", Long.MAX_VALUE);

        // deadline holds the earliest update already posted, so a later or equal stored deadline
        // posts nothing; PingManagerTask resets it to Long.MAX_VALUE when the upload runs.
        if (next < this.deadline) {
            this.deadline = next;
            // The delay is never under one second; e.g. a deadline that is past or 300 ms away
            // still waits 1000 ms.
            long delay = Math.max(1000L, next - System.currentTimeMillis());
            PingManagerTask task = this.updateTask;
            // Goes through a type 2 BackgroundTask on the UI thread, which replaces any earlier
            // pending run of the update task on the executor's handler.
            AndroidUtils.runOnUiThread(new BackgroundTask(this.executor, task, delay, 2));
        }

    }
}
