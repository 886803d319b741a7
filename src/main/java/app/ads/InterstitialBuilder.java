/*
 * Mutable set of interstitial settings that is filled in field by field and then frozen by the
 * InterstitialSession constructor, which copies every field; adapter is volatile so a write from
 * another thread is seen there.
 */
package app.ads;

import app.api.AdController;
import app.banner.BannerSize;
import app.api.AdSource;

public final class InterstitialBuilder {
    public int minHeight;
    public int maxHeight;
    public int maxWidth;
    public int minWidth;
    public int timeoutMillis;
    public boolean closeOnClick;
    public String analyticsTag;
    public volatile AdController adapter;
    public BannerSize primaryLoader;
    public BannerSize secondaryLoader;
    public AdSource adConfig;
}
