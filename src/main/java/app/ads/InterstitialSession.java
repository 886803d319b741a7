/*
 * Immutable snapshot of an InterstitialBuilder, plus two calls that pass dispose and enable or
 * disable on to its AdController. Both calls skip a null adapter and catch any Throwable the
 * adapter throws, printing its stack trace, so a failing adapter never sends an error back to the
 * caller.
 */
package app.ads;

import app.api.AdController;
import app.banner.BannerSize;
import app.api.AdSource;

public final class InterstitialSession {
    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    public final int maxHeight;
    public final int timeoutMillis;
    public final boolean closeOnClick;
    public final String analyticsTag;
    public final AdController adapter;
    public final BannerSize primaryLoader;
    public final BannerSize secondaryLoader;
    public final AdSource adConfig;

    public InterstitialSession(InterstitialBuilder interstitialBuilder) {
        // The builder's volatile adapter is read once here; later changes to the builder do not
        // reach this session.
        this.adapter = interstitialBuilder.adapter;
        this.minWidth = interstitialBuilder.minWidth;
        this.minHeight = interstitialBuilder.minHeight;
        this.maxWidth = interstitialBuilder.maxWidth;
        this.maxHeight = interstitialBuilder.maxHeight;
        this.timeoutMillis = interstitialBuilder.timeoutMillis;
        this.adConfig = interstitialBuilder.adConfig;
        this.primaryLoader = interstitialBuilder.primaryLoader;
        this.secondaryLoader = interstitialBuilder.secondaryLoader;
        this.closeOnClick = interstitialBuilder.closeOnClick;
        this.analyticsTag = interstitialBuilder.analyticsTag;
    }

    public final void dispose() {
        AdController adController = this.adapter;
        if (adController != null) {
            try {
                adController.dispose();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Same guard as dispose: the value is passed to the adapter, and any failure is only printed.
     */
    public final void setEnabled(boolean value) {
        AdController adController = this.adapter;
        if (adController != null) {
            try {
                adController.setEnabled(value);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
