/*
 * Builds a single AppInfo lazily from the SDK context on the first get and keeps it for the life
 * of the process. The installer is read once in the constructor, so a later change of installer is
 * not seen. get is synchronized, so concurrent first calls still build one instance.
 */
package prefs;

import android.content.Context;

import app.prefs.CachedValue;
import app.util.AdUtils;

/**
 * Facts about the host app: the package that installed it.
 */
public final class AppInfo {
    private static AppInfo instance;

    public final String installerPackage;
    /** The cached value that TaskRunner role 22 refreshes; nothing sets one. */
    public CachedValue refresher;

    private AppInfo(Context context) {
        String installer = null;
        try {
            // A null answer, like the caught exception, leaves installerPackage null, so readers
            // must handle null.
            installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            // The package is not installed (yet): no installer.
        }
        this.installerPackage = installer;
    }

    public static synchronized AppInfo get() {
        if (instance == null) {
            instance = new AppInfo(AdUtils.getContext());
        }
        return instance;
    }
}
