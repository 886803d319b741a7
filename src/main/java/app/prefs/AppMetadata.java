/*
 * Reads the app's manifest meta-data bundle once and keeps it in a process-wide singleton.
 * getInstance looks up the package's ApplicationInfo with GET_META_DATA, using the context from
 * AdUtils. If the lookup fails, the error is logged and the instance is built with a null bundle.
 * That instance is cached as well, so later calls do not retry.
 */
package app.prefs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.util.AdUtils;

/**
 * The app's manifest &lt;meta-data&gt; (the SDK's "appbrain.*" settings), read once.
 */
public final class AppMetadata {
    private static AppMetadata instance;

    /** null when the manifest has none. */
    public final Bundle metaData;

    public AppMetadata(Bundle metaData) {
        this.metaData = metaData;
    }

    /**
     * Synchronized so that concurrent first calls create and store only one instance.
     */
    public static synchronized AppMetadata getInstance() {
        if (instance == null) {
            Context context = AdUtils.getContext();
            Bundle bundle = null;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                bundle = info.metaData;
            } catch (PackageManager.NameNotFoundException e) {
                AdUtils.logError("Reading the manifest meta-data", e);
            }
            instance = new AppMetadata(bundle);
        }
        return instance;
    }
}
