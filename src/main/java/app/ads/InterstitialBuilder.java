package app.ads;

import app.api.AdController;
import app.api.AdLoader;
import app.api.AdSource;

/**
 * Mutable counterpart of InterstitialSession, which copies every field once.
 */
public final class InterstitialBuilder {
    public int minHeight;
    public int maxHeight;
    public int maxWidth;
    public int minWidth;
    public int timeoutMillis;
    public boolean closeOnClick;
    public String analyticsTag;
    public volatile AdController adapter;
    public AdLoader primaryLoader;
    public AdLoader secondaryLoader;
    public AdSource adConfig;
}
