/*
 * Fetches the NotificationManager through the class-based getSystemService, which needs API 23,
 * and returns it as a plain Object for the caller to cast.
 */
package com.applovin.exoplayer2.ui;

import android.app.Activity;
import android.app.NotificationManager;

/**
 * API 23 system-service call of the SDK's NotificationSupport (the optimizer filed it under this
 * package).
 */
public final class ServiceApis {
    private ServiceApis() {
    }

    public static Object getNotificationService(Activity activity) {
        return activity.getSystemService(NotificationManager.class);
    }
}
