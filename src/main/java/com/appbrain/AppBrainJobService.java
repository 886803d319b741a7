/*
 * Job entry point. It starts the session with the application context, runs one SendEventsTask,
 * and calls jobFinished from that task's completion callback; returning true keeps the job alive
 * until then.
 */
package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.ads.AdsSession;
import app.ads.EventLoggerHolder;
import app.ads.SendEventsTask;

/**
 * JobScheduler target of AdJobScheduler (API 24 and up): uploads the queued events; SendEventsTask
 * schedules the next job (a retry after 7.5 minutes when the upload failed).
 */
public final class AppBrainJobService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        AdsSession.start(getApplicationContext());
        new SendEventsTask(EventLoggerHolder.INSTANCE, -1L, new Runnable() {
            @Override
            public void run() {
                // false asks the scheduler not to reschedule this job, since SendEventsTask
                // schedules the next run itself.
                jobFinished(params, false);
            }
        }).start();
        return true;
    }

    /**
     * The running upload is left to finish; the next job is scheduled by it.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
