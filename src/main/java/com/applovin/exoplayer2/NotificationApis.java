/*
 * Holds two notification constructors that need API 26, so callers must check the device's API
 * level before using either. Both use the app's package name as the channel id, so a builder from
 * newBuilder posts to the channel that newChannel makes.
 */
package com.applovin.exoplayer2;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * API 26 notification calls of the SDK's NotificationSupport, kept apart from it (the optimizer
 * filed them under this package): the builder and the channel of the SDK's notifications.
 */
public final class NotificationApis {
    private NotificationApis() {
    }

    /**
     * A builder on the channel named like the app's package.
     */
    public static Notification.Builder newBuilder(Activity activity) {
        return new Notification.Builder(activity, activity.getPackageName());
    }

    /**
     * The channel of the SDK's notifications: its id is the app's package name, so the title is
     * only the visible name.
     */
    public static NotificationChannel newChannel(String title) {
        return new NotificationChannel(app.util.AdUtils.getContext().getPackageName(), title, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
