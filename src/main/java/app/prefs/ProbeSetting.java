/*
 * Caches the device's WebView package version as a preference with a maximum age. fetch reads the
 * stored int, configure probes the platform and passes the result to the updater, and writeTo
 * stores a value. All three use the same key and int type, so a stored probe reads back as
 * written.
 */
package app.prefs;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

import app.ads.StateUpdater;

/**
 * Cached probe of the device's WebView (sdk pref "wvprobe", refreshed daily): the version code of
 * the WebView package, or -1 when the device has none. Banners are not shown without a WebView
 * (BannerController).
 */
public final class ProbeSetting extends CachedValue {
    /**
     * Maximum age is 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    public static final ProbeSetting probeValue = new ProbeSetting("wvprobe", 24 * 60 * 60 * 1000L);

    public ProbeSetting(String key, long maxAge) {
        super(key, maxAge);
    }

    @Override
    public Object fetch(PrefsStore prefs) {
        // A missing entry reads as 0, which differs from the -1 stored when the device has no
        // WebView.
        return prefs.getInt("wvprobe", 0);
    }

    /**
     * Probes again and hands the result to the updater, which stores it.
     */
    @Override
    public void configure(StateUpdater updater) {
        PackageInfo info = WebView.getCurrentWebViewPackage();
        updater.accept(info == null ? -1 : (int) info.getLongVersionCode());
    }

    @Override
    public void writeTo(PrefsEditor editor, Object value) {
        // The value must be an Integer; configure always passes one, autoboxed from int.
        editor.putInt("wvprobe", (Integer) value);
    }
}
