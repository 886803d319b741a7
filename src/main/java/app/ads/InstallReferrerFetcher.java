/*
 * Keeps one process-wide fetcher for the install referrer. Construction defers its startup work
 * until the preferences manager reports its extension ready. Once a client is connected,
 * readReferrer asks the referrer service for this package's details and keeps them in the volatile
 * referrerDetails field for other threads to read. It also writes them to the SDK preferences and
 * hands the referrer string to every registered callback.
 */
package app.ads;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.data.ReferrerDetails;
import app.prefs.Callback;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;
import app.referrer.ReferrerClient;
import app.service.ReferrerService;
import app.ui.DeferredTask;
import app.util.AdUtils;

public final class InstallReferrerFetcher {
    public static InstallReferrerFetcher instance;
    public volatile ReferrerDetails referrerDetails;
    public int state;
    public final CountDownLatch connectedLatch = new CountDownLatch(1);
    public final ArrayList listeners = new ArrayList();

    public InstallReferrerFetcher(Context context) {
        PrefsManager.instance.runWhenExtReady(new DeferredTask(this, 12, context));
    }

    /**
     * Synchronized so concurrent first calls create one instance, built from the application
     * context.
     */
    public static synchronized InstallReferrerFetcher getInstance(Context context) {
        if (instance == null) {
            instance = new InstallReferrerFetcher(context.getApplicationContext());
        }
        return instance;
    }

    // Reads the referrer from a connected client, stores it in the SDK preferences and notifies the listeners.
    public static void readReferrer(InstallReferrerFetcher fetcher, ReferrerClient client) throws RemoteException {
        // Only clientState 2 with both a service and a connection is accepted. Any other state
        // fails fast.
        if (client.clientState != 2 || client.service == null || client.serviceConnection == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle bundle = new Bundle();
        bundle.putString("package_name", client.context.getPackageName());
        BaseBundle result;
        try {
            result = ((ReferrerService) client.service).getReferrerDetails(bundle);
        } catch (RemoteException e) {
            AdUtils.logInfo("RemoteException getting install referrer information");
            // A failed remote call drops the client back to state 0 before rethrowing, so a caller
            // must connect again.
            client.clientState = 0;
            throw e;
        }
        String referrer = result.getString("install_referrer");
        // A missing referrer is stored as an empty string, so the preferences and callbacks never
        // receive null.
        if (referrer == null) {
            referrer = "";
        }
        // The service returns the timestamps in seconds as longs, and they are narrowed to int
        // here.
        fetcher.referrerDetails = new ReferrerDetails(referrer, (int) result.getLong("referrer_click_timestamp_seconds"),
                (int) result.getLong("install_begin_timestamp_seconds"));
        PrefsManager prefsManager = PrefsManager.instance;
        PrefsStore awaitStore = PrefsLoader.awaitStore(prefsManager.sdkPrefs);
        PrefsEditor prefsEditor = new PrefsEditor(awaitStore);
        prefsEditor.putString("install_referrer", referrer);
        prefsEditor.putInt("install_begin_timestamp", fetcher.referrerDetails.installBeginTimestamp);
        prefsEditor.putInt("referrer_click_timestamp", fetcher.referrerDetails.clickTimestamp);
        PrefsManager.applyEditor(prefsEditor);
        StatsStore config = SharedState.instance;
        // "ref" is written only when no value exists yet, so the first referrer seen is kept
        // across later reads, while "install_referrer" is overwritten each time.
        if (PrefsLoader.awaitStore(prefsManager.sdkPrefs).getString("ref", null) == null) {
            PrefsStore awaitStore2 = PrefsLoader.awaitStore(prefsManager.sdkPrefs);
            PrefsEditor prefsEditor2 = new PrefsEditor(awaitStore2);
            prefsEditor2.putString("ref", referrer);
            PrefsManager.applyEditor(prefsEditor2);
        }
        // Callbacks are called while holding the list's lock, so registrations made at the same
        // time wait until notification ends.
        synchronized (fetcher.listeners) {
            for (Callback callback : (ArrayList<Callback>) fetcher.listeners) {
                callback.accept((String) fetcher.referrerDetails.referrer);
            }
        }
    }
}
