/*
 * Schedules a future start of the ad service, using AlarmManager before API 24 or when the stored
 * forcealm flag is 1, and JobScheduler otherwise. Both paths first cancel what they scheduled
 * earlier, and a negative interval stops right after that, so it works as a cancel request. The
 * job path first tries a persisted job when the boot permission is held, then a non-persisted one,
 * and then the same two with the interval clamped. The last error is logged only when every
 * attempt fails.
 */
package app.ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

import java.util.List;

import app.util.AdUtils;
import app.prefs.PackageUtils;

public abstract class AdJobScheduler {
    /**
     * Returns the failure instead of throwing it, so scheduleJobs can retry with other settings. A
     * null result means the scheduler accepted the job.
     */
    public static Exception scheduleJob(JobScheduler scheduler, long interval, boolean persist) {
        Exception e;
        Context ctx = AdUtils.getContext();
        try {
            Integer config = (Integer) BorderConfig.getInstance().target;
            // falls back to a fixed job id when none is configured
            JobInfo.Builder builder = new JobInfo.Builder(config != null && config.intValue() != 0 ? config.intValue() : 1205629301, new ComponentName(ctx, AppBrainJobService.class));
            builder.setPersisted(persist);
            builder.setMinimumLatency(interval);
            // The deadline allows 10% plus one second beyond the minimum latency; for example, an
            // interval of 60000 ms gives a deadline of 60000 * 1.1 + 1000 = 67000 ms.
            builder.setOverrideDeadline((long) ((interval * 1.1d) + 1000.0d));
            int result = scheduler.schedule(builder.build());
            // Any result other than 1 is turned into an exception, so a rejected job leaves by the
            // same return path as a thrown error.
            if (result != 1) {
                throw new IllegalStateException("JobScheduler failed: " + result);
            }
            return null;
        } catch (Exception e2) {
            e = e2;
            e.getMessage();
            return e;
        }
    }

    public static void schedule(long interval) {
        if (Build.VERSION.SDK_INT < 24 || SharedState.instance.getInt("forcealm", 0) == 1) {
            scheduleAlarm(interval);
        } else {
            scheduleJobs(interval);
        }
    }

    public static void scheduleAlarm(long interval) {
        Context ctx = AdUtils.getContext();
        Intent intent = new Intent(ctx, AppBrainService.class);
        PendingIntent pi = PendingIntent.getService(ctx, 0, intent, 67108864);
        AlarmManager am = (AlarmManager) ctx.getSystemService("alarm");
        // Cancelling with an equal PendingIntent removes the alarm set by an earlier call, so
        // repeated calls leave at most one pending alarm.
        am.cancel(pi);
        if (interval < 0) {
            return;
        }
        // The trigger time is counted from elapsedRealtime, so changes to the wall clock do not
        // move it.
        am.set(3, SystemClock.elapsedRealtime() + interval, pi);
    }

    public static void scheduleJobs(long interval) {
        Context ctx = AdUtils.getContext();
        JobScheduler scheduler = (JobScheduler) ctx.getSystemService("jobscheduler");
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        // Cancels every pending job bound to AppBrainJobService, whatever its id, so no job
        // scheduled under a different id is left behind.
        for (JobInfo jobInfo : jobs) {
            ComponentName componentName = jobInfo.getService();
            if (TextUtils.equals(componentName.getClassName(), AppBrainJobService.class.getName())) {
                scheduler.cancel(jobInfo.getId());
            }
        }
        if (interval < 0) {
            return;
        }
        PackageManager pm = PackageUtils.getPackageManager();
        int perm = pm.checkPermission("android.permission.RECEIVE_BOOT_COMPLETED", ctx.getPackageName());
        // A persisted job needs the boot-completed permission, so persistence is requested only
        // when the check reports the permission granted.
        boolean persist = perm == 0;
        Exception seq = scheduleJob(scheduler, interval, persist);
        if (seq == null) {
            return;
        }
        // The non-persisted retry runs only when the first attempt asked for persistence;
        // otherwise it would just repeat the same call.
        if (persist) {
            seq = scheduleJob(scheduler, interval, false);
            if (seq == null) {
                return;
            }
        }
        long maxInterval = 604800000L;
        // Only an interval of 0 or one above the cap is retried: 0 becomes 1 ms and a larger value
        // becomes the cap. An in-range interval whose attempts failed skips this block and goes
        // straight to the log.
        if (interval == 0 || interval > 604800000L) {
            if (interval == 0) {
                maxInterval = 1L;
            }
            seq = scheduleJob(scheduler, maxInterval, persist);
            if (seq == null) {
                AdUtils.logInfo("Scheduling job succeeded, but interval had to be changed to " + maxInterval);
                return;
            } else if (persist) {
                seq = scheduleJob(scheduler, maxInterval, false);
                if (seq == null) {
                    AdUtils.logInfo("Scheduling job succeeded, but interval had to be changed to " + maxInterval);
                    return;
                }
            }
        }
        // seq holds the error from the last attempt made.
        AdUtils.logError("scheduleJob", seq);
    }
}
