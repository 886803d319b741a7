/*
 * Screen dimensions in dp plus density dpi, read by current() from the app context's display
 * metrics.
 */
package app.ads;

import android.util.DisplayMetrics;

import app.util.AdUtils;

public final class ScreenSize {
    public int widthDp;
    public int heightDp;
    public int densityDpi;

    public ScreenSize(int kind) {
        if (kind != 3) {
            return;
        }
        widthDp = 0;
        heightDp = 0;
        densityDpi = 0;
    }

    /**
     * Pixels are divided by density and truncated; for example, 1080x2220 px at density 2.625
     * gives 411x845 dp.
     */
    public static ScreenSize current() {
        DisplayMetrics metrics = AdUtils.getContext().getResources().getDisplayMetrics();
        float widthPx = metrics.widthPixels;
        float density = metrics.density;
        int heightDp = (int) (metrics.heightPixels / density);
        int densityDpi = metrics.densityDpi;
        ScreenSize info = new ScreenSize();
        info.widthDp = (int) (widthPx / density);
        info.heightDp = heightDp;
        info.densityDpi = densityDpi;
        return info;
    }

    public ScreenSize() {
    }
}
