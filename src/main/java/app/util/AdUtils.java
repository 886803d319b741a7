/*
 * Static helpers shared across the SDK: the application context, logging under one tag, throwing
 * and logging checks, a 64-bit string hash, an MD5 digest, Base64 message decoding, link opening
 * and the app alert state. For alerts it keeps the current alert and the set of finished ids that
 * mirrors the SDK prefs; loadExcluded fills that set lazily, and onAlertFinished adds to it and
 * writes it back. The link helpers choose between the store app, the redirect screen and a plain
 * ACTION_VIEW intent, and fall back to the web store page when no store app takes the intent.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import app.ads.AdsUtils;
import app.ads.EmptyHolder;
import app.drawable.RoundedBackground;
import app.messages.ServerConfig;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;

/**
 * The SDK's static helpers: application context, logging under the "AppBrain" tag, checks,
 * hashing, link opening, proto decoding and the state of the current app alert.
 */
public final class AdUtils {
    /**
     * Every log helper below writes under this tag, so filtering logcat on it shows all of the
     * SDK's output.
     */
    public static final String TAG = "AppBrain";

    /** Set by the session start (AdsSession). */
    public static Context appContext;

    /** The app alert decoded from the synced settings, kept until it is finished. */
    public static ServerConfig currentAlert;
    /** Ids of alerts already finished; loaded from the SDK prefs by loadExcluded. */
    public static Set<Integer> excludedIds;
    /** Slot object of the alert web dialog shown for the current alert. */
    public static EmptyHolder interstitialHolder;

    private AdUtils() {
    }

    /**
     * Returns null until the session start has set appContext; currentContext returns the same
     * field.
     */
    public static Context getContext() {
        return appContext;
    }

    public static Context currentContext() {
        return appContext;
    }

    /**
     * Log.println at INFO priority produces the same line as logInfo.
     */
    public static void log(String message) {
        Log.println(Log.INFO, TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message) {
        logWarning(message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * ensure and check throw through checkState, while checkCondition and assertCondition only
     * log.
     */
    public static void ensure(String message, boolean condition) {
        checkState(message, condition);
    }

    public static void check(String message, boolean condition) {
        checkState(message, condition);
    }

    /** Logs the message as an error when the condition is false; does not throw. */
    public static void checkCondition(String message, boolean condition) {
        // The exception is created only to carry a stack trace into the log and is never thrown,
        // so the caller continues past a failed condition.
        if (!condition) {
            logError(message, new IllegalStateException(message));
        }
    }

    public static void assertCondition(String message, boolean condition) {
        checkCondition(message, condition);
    }

    /**
     * Returns its argument unchanged so the check can sit inside an expression; a null stops the
     * caller with NullPointerException.
     */
    public static Object ensureNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** 64-bit string hash (31-polynomial over the chars from a large odd seed). */
    public static long hash(String value) {
        long h = 1125899906842597L;
        for (int i = 0; i < value.length(); i++) {
            // Example: for "a" the result is 31 * 1125899906842597 + 97 = 34902897112120604.
            // Longer strings overflow and wrap, as Java long arithmetic does, so the value stays
            // deterministic.
            h = 31 * h + value.charAt(i);
        }
        return h;
    }

    /** MD5 digest of the bytes. */
    public static byte[] digest(byte[] data) {
        // getInstance can throw the checked NoSuchAlgorithmException; it is rethrown unchecked so
        // callers need no try block.
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decodes one Base64 (default flags) message with the parser; null when the text is empty or
     * can't be decoded.
     */
    public static k1.c0_2 decodeEvent(k1.w_2 parser, String base64) {
        // Null or empty text counts as nothing stored rather than as an error, so no warning is
        // logged for it.
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            // Flag 0 is Base64.DEFAULT. Any exception, whether from bad Base64 or from the parser,
            // lands in the catch below and yields null after a warning.
            return parser.parseFrom(Base64.decode(base64, 0));
        } catch (Exception e) {
            logWarning("Can't decode stored message: " + e);
            return null;
        }
    }

    /**
     * Opens a click url. A package name (no scheme) opens the store page of that package; a web url
     * opened from an activity is followed in the redirect screen (which ends at the store or in the
     * browser); anything else goes to ACTION_VIEW.
     */
    public static void openUrl(Context context, String url, int location) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A bare package name parses to a Uri without a scheme, which is how it is told apart from
        // a real link.
        if (scheme == null) {
            openStore(context, url, location);
            return;
        }
        // The redirect screen needs an activity to host it, so a web url from a non-activity
        // context falls through to ACTION_VIEW.
        if (context instanceof Activity && ("http".equals(scheme) || "https".equals(scheme))) {
            AdsUtils.showRedirect((Activity) context, url);
            return;
        }
        startView(context, uri);
    }

    /** Opens the url with ACTION_VIEW (browser, store app ...). */
    public static void openInBrowser(Context context, String url) {
        startView(context, Uri.parse(url));
    }

    /** Opens the Play Store page of the package; without a store app the web page opens. */
    public static void openStore(Context context, String packageName, int location) {
        // Builds the query "id=" plus the package, which openStoreLink appends after "details?"
        // for both the app and the web form.
        openStoreLink(context, "id=" + packageName);
    }

    /** Opens the Play Store page that the query (id=... and a link's other parameters) names, as openStore does. */
    public static void openStoreLink(Context context, String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" + query));
        // setPackage limits the intent to the Play Store app. Without that app, startActivity
        // throws ActivityNotFoundException and the catch opens the same query on the web store.
        intent.setPackage("com.android.vending");
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when a context that is not an activity
            // starts an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The web fallback goes through startView, so a device with neither the store app nor
            // a browser only logs a warning.
            startView(context, Uri.parse("https://play.google.com/store/apps/details?" + query));
        }
    }

    /**
     * Final step of every link path: a missing handler is logged as a warning instead of being
     * thrown to the caller.
     */
    private static void startView(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logWarning("No activity for " + uri);
        }
    }

    /** Reads the finished alert ids ("app_alert_excl", comma separated) once. */
    public static synchronized void loadExcluded() {
        // Synchronized like onAlertFinished, so two first calls cannot both build the set or read
        // it half-filled.
        if (excludedIds != null) {
            return;
        }
        excludedIds = new HashSet<>();
        PrefsStore prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
        // Example: "12,,7,x" gives {12, 7}, because the empty piece is skipped and "x" fails
        // Integer.valueOf and is dropped.
        for (String id : prefs.getString("app_alert_excl", "").split(",")) {
            if (!id.isEmpty()) {
                try {
                    excludedIds.add(Integer.valueOf(id));
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    /** The alert was shown (notification style); it is finished at once. */
    public static void onAlertShown(ServerConfig alert, boolean clicked) {
        logInfo("App alert " + alert.revision_ + " shown");
        // A notification has no answer to wait for: once posted it counts as done, so it is not
        // posted again on the next activity start (its click still arrives at AppBrainService).
        onAlertFinished(alert, clicked);
    }

    /**
     * The alert is done: its id is excluded from now on (stored), the discard time is kept and the
     * current alert cleared.
     */
    public static synchronized void onAlertFinished(ServerConfig alert, boolean clicked) {
        // A null alert is ignored, so callers may pass the current alert without checking it
        // first.
        if (alert == null) {
            return;
        }
        // Loading first both ensures the set exists and keeps the stored ids, which would
        // otherwise be overwritten by this alert alone.
        loadExcluded();
        excludedIds.add(alert.revision_);
        // The whole set is rewritten each time, comma-joined in the format loadExcluded parses;
        // HashSet order is arbitrary, and the reader does not rely on it.
        StringBuilder ids = new StringBuilder();
        for (Integer id : excludedIds) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(id);
        }
        PrefsEditor editor = new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs));
        editor.putString("app_alert_excl", ids.toString());
        // The discard time is stored whether or not the alert was clicked.
        editor.putLong("last_app_alert_discard", System.currentTimeMillis());
        PrefsManager.applyEditor(editor);
        // Matching by revision as well as by identity means a re-decoded copy of the same alert
        // still clears currentAlert; a different current alert is left in place.
        if (currentAlert == alert || (currentAlert != null && currentAlert.revision_ == alert.revision_)) {
            currentAlert = null;
        }
        // clicked changes only this log line; storage and clearing are the same either way, which
        // is why recordClick and reportAlertResult simply delegate here.
        logInfo("App alert " + alert.revision_ + (clicked ? " clicked" : " finished"));
    }

    public static void recordClick(ServerConfig alert, boolean clicked) {
        onAlertFinished(alert, clicked);
    }

    public static void reportAlertResult(ServerConfig alert, boolean clicked) {
        onAlertFinished(alert, clicked);
    }

    /** Rounded button background: fill, pressed fill, stroke colour, stroke width and radius (px). */
    public static RoundedBackground roundedBackground(int fill, int pressed, int stroke, int strokeWidth, float radius) {
        return new RoundedBackground(fill, pressed, stroke, strokeWidth, radius);
    }

    public static RoundedBackground createRoundedBackground(int fill, int pressed, int stroke, int strokeWidth, float radius) {
        return roundedBackground(fill, pressed, stroke, strokeWidth, radius);
    }

    /** A state list that shows the drawable for every state. */
    public static StateListDrawable buildStateList(Drawable drawable) {
        StateListDrawable list = new StateListDrawable();
        // An empty state set matches every view state, so the drawable shows whether the view is
        // pressed, focused or neither.
        list.addState(new int[0], drawable);
        return list;
    }
}
