// Stand-in for com.google.android.gms.common.api.internal.GoogleApiManager (play-services-base)
// under its obfuscated name: l is its handler, j the connections by API key.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The real manager's handler runs on its own background thread. This one posts to the main looper.
 */
public final class d_2 {
    public final Handler l = new Handler(Looper.getMainLooper());
    public final Map j = new ConcurrentHashMap();
}
