/*
 * Fetches the advertising id for a caller that can block. get() makes one fetcher, hands it to a
 * background TaskRunner and waits on its latch, which the runner opens after storing its answer in
 * result. readFallback is the secure-settings lookup the runner can fall back on.
 */
package ads;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.activity.TaskRunner;

import app.ads.ActivityMatcher;
import app.prefs.SerialTask;
import app.util.AdUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One advertising-id lookup: TaskRunner 14 asks Google Play services (three tries), falls back to
 * the id some devices keep in the secure settings, stores the answer in result and opens the
 * latch. The answer is an ActivityMatcher of kind 1 (className = id, expected = limit ad
 * tracking).
 */
public final class AdIdFetcher {
    /**
     * Count of one: the runner opens it after storing its answer, and get() waits on it.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    /**
     * Volatile, so the waiting thread sees the value that the background runner wrote.
     */
    public volatile ActivityMatcher result;

    /**
     * The id and limit-ad-tracking flag of the secure settings ("advertising_id",
     * "limit_ad_tracking"), or null when the device has none.
     */
    public final ActivityMatcher readFallback() {
        ContentResolver resolver = AdUtils.getContext().getContentResolver();
        String id = Settings.Secure.getString(resolver, "advertising_id");
        if (id == null) {
            return null;
        }
        // A missing limit_ad_tracking setting reads as 0, so tracking counts as allowed.
        return new ActivityMatcher(id, Settings.Secure.getInt(resolver, "limit_ad_tracking", 0) != 0);
    }

    /**
     * Looks the id up off the calling thread and waits at most timeoutMs. Returns null when none
     * was found in time, and "" when the user limited ad tracking, so that no id is used then.
     * Must not be called on the main thread.
     */
    public static String get(long timeoutMs) throws InterruptedException {
        AdIdFetcher fetcher = new AdIdFetcher();
        SerialTask.execute(new TaskRunner(fetcher, 14));
        // A timed-out wait and a null answer both give null, so callers cannot tell the two apart.
        if (!fetcher.latch.await(timeoutMs, TimeUnit.MILLISECONDS) || fetcher.result == null) {
            return null;
        }
        // Example: when expected is true the result is "", even though className holds an id; when
        // it is false the id itself is returned.
        return fetcher.result.expected ? "" : fetcher.result.className;
    }
}
