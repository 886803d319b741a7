/*
 * Started service with two paths, chosen by the intent's action; both start the session first. The
 * "appalert" path decodes the alert from its extra, records the click, opens the store page and
 * stops at once. The default path runs a SendEventsTask whose callback stops the service.
 * stopSelf(startId) stops only when no newer start has arrived, so overlapping starts each finish
 * their own work.
 */
package com.appbrain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.ads.AdsSession;
import app.ads.EventLoggerHolder;
import app.ads.SendEventsTask;
import app.messages.ServerConfig;
import app.util.AdUtils;

/**
 * The SDK's background service. Without an action it is the alarm target of AdJobScheduler (below
 * API 24, or with "forcealm"): it uploads the queued events and lets SendEventsTask schedule the
 * next run. With action "appalert" it is the click of an app-alert notification: the click is
 * recorded and the alert's store page opened.
 */
public final class AppBrainService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable, so only started intents reach it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        AdsSession.start(getApplicationContext());
        if (intent != null && "appalert".equals(intent.getAction())) {
            byte[] bytes = intent.getByteArrayExtra("appbrain.internal.AppAlertNotificationManager.Alert");
            ServerConfig alert = null;
            try {
                // A missing extra gives null, and corrupt bytes raise the exception caught below;
                // either way nothing is recorded or opened.
                alert = bytes == null ? null : (ServerConfig) k1.c0_2.g(ServerConfig.DEFAULT_INSTANCE, bytes);
            } catch (k1.i0_2 e) {
                AdUtils.logError("Unreadable app alert", e);
            }
            if (alert != null) {
                AdUtils.recordClick(alert, true);
                AdUtils.openStore(this, alert.packageName_, 3);
            }
            stopSelf(startId);
            // START_NOT_STICKY keeps the system from restarting the service after its process is
            // killed.
            return START_NOT_STICKY;
        }
        // A negative delay schedules nothing further after a successful upload; a failed one is
        // retried after 7.5 minutes.
        new SendEventsTask(EventLoggerHolder.INSTANCE, -1L, new Runnable() {
            @Override
            public void run() {
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }
}
