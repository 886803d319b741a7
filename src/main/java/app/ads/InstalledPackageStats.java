/*
 * Collects statistics over installed packages passed one at a time to recordPackage. For names
 * contained in IGNORED_PACKAGES it counts the package and keeps its PackageInfo. It also counts
 * installs newer than the 30-day and 7-day cutoffs, which are fixed at construction, and tracks
 * the earliest qualifying install time. Every package's name hash is checked against
 * KnownHashes.CODES, whatever its name.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.util.AdUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class InstalledPackageStats {
	public static final HashSet IGNORED_PACKAGES = new HashSet(Arrays.asList("com.android.vending", "com.google.android.feedback"));
	public final ArrayList packages = new ArrayList();
	public final int[] flaggedCounts = new int[2];
	public final long monthCutoff;
	public final long weekCutoff;
	public int installedCount;
	public long oldestInstall;
	public int monthInstallCount;
	public int weekInstallCount;
	
	public InstalledPackageStats(long firstInstallTime) {
		oldestInstall = firstInstallTime;
		monthCutoff = System.currentTimeMillis() - 2592000000L;
		weekCutoff = System.currentTimeMillis() - 604800000L;
	}
	
	public final void recordPackage(PackageInfo info, String packageName) {
		ApplicationInfo applicationInfo;
		if (IGNORED_PACKAGES.contains(packageName)) {
			installedCount++;
			long installTime = info.firstInstallTime;
			packages.add(info);
			if (installTime > monthCutoff) {
				monthInstallCount++;
			}
			if (installTime > weekCutoff) {
				weekInstallCount++;
			}
			// A time replaces oldestInstall only if it is above the fixed threshold and comes from
			// a non-system app (FLAG_SYSTEM is bit 1). It must also be earlier than the current
			// value, or the current value must be at or below the threshold, so a starting value
			// of 0 gives way to the first qualifying install.
			if (installTime > 1199145600000L && (installTime < oldestInstall || oldestInstall <= 1199145600000L) && (applicationInfo = info.applicationInfo) != null && (applicationInfo.flags & 1) == 0) {
				oldestInstall = installTime;
			}
		}
		// The hash result is cast to int before the set lookup.
		int hash = (int) AdUtils.hash(info.packageName);
		if (KnownHashes.CODES.contains(hash)) {
			flaggedCounts[0]++;
		}
	}
}
