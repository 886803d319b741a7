/*
 * Runs one of two background jobs chosen by kind, and reads owner, target and data differently for
 * each kind. Kind 3 may drop the stored leave time when an activity is created fresh. Kind 4 scans
 * every installed package into an InstalledPackageStats, builds a VectorStats from the result and
 * passes it to the target. Any other kind returns at once.
 */
package app.commands;

import android.content.pm.PackageInfo;

import app.ads.InstalledPackageStats;
import app.ads.StateUpdater;
import app.ads.VectorStats;
import app.prefs.PackageUtils;

import java.util.List;

/**
 * Merged background command, picked by kind. Kind 4 recomputes the usage vector from the installed
 * packages and hands it to the StateUpdater, which stores it in the cached preference.
 */
public final class AdCommand implements Runnable {
    /**
     * These are untyped so one class serves every kind; run casts them per kind, and a value of
     * the wrong type throws ClassCastException.
     */
    public final Object owner;
    public final Object target;
    public final Object data;
    public final int kind;

    public AdCommand(Object owner, Object target, Object data, int kind) {
        this.owner = owner;
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // An activity was created (owner: the session's WrappedHelper, target: the
                // activity, data: its saved state). A fresh launch while no activity is started
                // is no comeback, so the stored leave time is dropped.
                if (data == null && ((java.util.Set) ((app.ui.WrappedHelper) owner).taskCompletionSource).isEmpty()) {
                    app.ui.WrappedHelper.removeLegacyTimestamp();
                }
                return;
            }
            case 4: {
                VectorStats previous = (VectorStats) data;
                // The oldest install time found so far is kept as the starting point.
                InstalledPackageStats stats = new InstalledPackageStats(previous == null ? 0L : previous.ola);
                // Flags 0 asks the PackageManager for plain PackageInfo entries of every installed
                // package, with no extra data.
                List<PackageInfo> packages = PackageUtils.getPackageManager().getInstalledPackages(0);
                for (PackageInfo info : packages) {
                    stats.recordPackage(info, info.packageName);
                }
                // The vector is built only after every package has been recorded, so its counts
                // cover the whole list.
                VectorStats vector = new VectorStats(stats.oldestInstall, stats.installedCount,
                        stats.weekInstallCount, stats.monthInstallCount, stats.flaggedCounts);
                ((StateUpdater) target).accept(vector);
                return;
            }
            // Unknown kinds return without reading owner, target or data.
            default:
                return;
        }
    }
}
