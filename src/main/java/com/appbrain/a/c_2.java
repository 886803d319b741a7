/*
 * JavaScript bridge between an SDK web page and the native side. Page calls arrive on a WebView
 * thread and are forwarded to ScreenCallbacks, package checks and store opening, while progress
 * values are handed to a DispatchTask run on the UI thread. appList blocks the calling JavaScript
 * thread for up to ten seconds while a BackgroundTask fetches the list, and release sends the
 * report once and makes close ignore the page.
 */
package com.appbrain.a;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.ads.BackgroundTask;
import app.ads.DispatchTask;
import app.ads.MediationRequest;
import app.ads.ScreenCallbacks;
import app.ads.SettingsLoader;
import app.api.AdSource;
import app.loader.AdLoader;
import app.messages.AppListResponse;
import app.messages.Record2;
import app.prefs.AndroidUtils;
import app.prefs.PackageUtils;
import app.prefs.SerialTask;
import app.ads.AdsManager;
import app.util.AdUtils;

import org.json.JSONArray;

/**
 * The SDK's JavaScript bridge ("adApi" on the offerwall, "appbrain" on HTML banners). The page
 * calls close/showOfferWall/adClicked, asks whether packages are installed and for app lists, and
 * opens store pages; the bridge keeps a small report (Record2: the deepest progress the page
 * announced) that is sent with "ai" when it is released.
 */
public final class c_2 {
    public final Activity activity;
    /**
     * Selects the location passed to AdUtils.openStore: 4 for the offerwall, 2 otherwise.
     */
    public final boolean offerwall;
    public final ScreenCallbacks callbacks;
    public final AdSource adSource;
    public final k1.v_2 report;
    /**
     * Must be set before release to keep the report from being sent.
     */
    public boolean noTracking;
    /**
     * Once true, release does nothing more and close is ignored; the other bridge calls still
     * respond.
     */
    public boolean released;
    /**
     * Cleared by appList before each fetch and set through the static setter; null means no answer
     * has arrived yet.
     */
    public MediationRequest appList;

    public c_2(Activity activity, boolean offerwall, ScreenCallbacks callbacks, AdSource adSource) {
        this.activity = activity;
        this.offerwall = offerwall;
        this.callbacks = callbacks;
        this.adSource = adSource;
        this.report = Record2.DEFAULT_INSTANCE.p();
    }

    /** The bridge's report builder. */
    public static k1.v_2 a(c_2 bridge) {
        return bridge.report;
    }

    /** Hands the app-list result to the bridge; the caller wakes the waiters. */
    public static void a(c_2 bridge, MediationRequest result) {
        bridge.appList = result;
    }

    /** Fetches the named app list from the SDK server ("al"); null when it can't be had. */
    public static AppListResponse a(String listName) {
        // Any failure while building, sending or parsing is logged and turned into null, so
        // callers only need to test for null.
        try {
            k1.v_2 request = Record2.DEFAULT_INSTANCE.p();
            request.d();
            Record2 info = (Record2) request.b;
            info.bitField |= 2;
            info.name = listName;
            AdLoader loader = AdsManager.getInstance();
            byte[] reply = loader.request(request.f(), "al");
            // A null reply from the loader also yields null, with no warning logged.
            return reply == null ? null : (AppListResponse) k1.c0_2.g(AppListResponse.DEFAULT_INSTANCE, reply);
        } catch (Exception e) {
            AdUtils.logWarning("App list " + listName + ": " + e);
            return null;
        }
    }

    public final void setNoTracking() {
        noTracking = true;
    }

    /** Sends the report once (unless tracking is off) and stops answering the page. */
    public final void release() {
        // The guard makes release idempotent, so the report is sent at most once however many
        // times the bridge is released.
        if (released) {
            return;
        }
        released = true;
        if (!noTracking) {
            new SettingsLoader((Record2) report.f()).start(new Void[0]);
        }
    }

    @JavascriptInterface
    public final void close() {
        if (!released) {
            // JavaScript interface calls run on a WebView background thread, so the hide is posted
            // to the UI thread.
            AndroidUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callbacks.hide();
                }
            });
        }
    }

    @JavascriptInterface
    public final void showOfferWall() {
        callbacks.show();
    }

    @JavascriptInterface
    public final void adClicked() {
        callbacks.destroy();
    }

    /** Progress (0..100) that the page reports; the report keeps the largest. */
    @JavascriptInterface
    public final void progress(int value) {
        // The value is handed over to the UI thread instead of being applied on the JavaScript
        // thread.
        AndroidUtils.runOnUiThread(new DispatchTask(value, 1, this));
    }

    @JavascriptInterface
    public final boolean isInstalled(String packageName) {
        // Any package info found counts as installed.
        return PackageUtils.findPackageInfo(packageName) != null;
    }

    @JavascriptInterface
    public final void openStore(String packageName) {
        AdUtils.openStore(activity, packageName, offerwall ? 4 : 2);
        // After opening the store page, callbacks.destroy runs, just as it does for adClicked.
        callbacks.destroy();
    }

    /**
     * Loads the named app list off the UI thread and answers with the JSON array of the packages
     * not installed yet (empty on an error).
     */
    @JavascriptInterface
    public final String appList(String listName) {
        // All bridges share this class lock, so concurrent appList calls wait one after another;
        // wait gives up the lock while it sleeps.
        synchronized (MediationRequest.class) {
            // Clearing first makes the loop wait for this request's answer, not an earlier one.
            appList = null;
            SerialTask.execute(new BackgroundTask(this, listName, 0L, 1));
            // The deadline is fixed once and each wait uses the time still left, so wake-ups
            // before a result arrives don't stretch the ten-second limit.
            long end = System.currentTimeMillis() + 10000L;
            while (appList == null && System.currentTimeMillis() < end) {
                try {
                    MediationRequest.class.wait(end - System.currentTimeMillis());
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early, and the page gets whatever has arrived,
                    // possibly an empty array.
                    break;
                }
            }
        }
        JSONArray array = new JSONArray();
        // On a timeout appList is still null and the page receives "[]".
        if (appList != null && appList.items != null) {
            for (Object item : appList.items) {
                array.put(item);
            }
        }
        return array.toString();
    }
}
