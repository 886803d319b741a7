/*
 * Maps a pixel width and height to a size category using thresholds from ConfigHolder.dpToPx(200)
 * and dpToPx(50). Subclasses supply resolveSize.
 */
package app.ads;

import app.prefs.ConfigHolder;
import app.ui.WrappedHelper;

public abstract class AdSizeResolver {

    public static int sizeCategory(int width, int height) {
        if (width == 0 || height == 0) {
            return 3;
        }

        if (width >= ConfigHolder.dpToPx(200.0f)) {
            return 1;
        }

        // Example: a view 100 dp wide and 40 dp high fails the height test and falls through to 3.
        if (width >= ConfigHolder.dpToPx(50.0f) && height >= ConfigHolder.dpToPx(50.0f)) {
            return 2;
        }

        return 3;
    }

    public abstract WrappedHelper resolveSize(int widthDp, int heightDp);
}
