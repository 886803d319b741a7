/*
 * Immutable pair of the banner session and its context; BannerSizeResolver builds a new one on
 * each resolve and hands it to AdClickListener.
 */
package app.ads;

import android.content.Context;

/**
 * Owner of the items of a locally drawn banner (BannerSizeResolver): the banner's settings and the
 * context it is shown in. AdClickListener starts the app popup from it.
 */
public final class AdHost {
    public final InterstitialSession banner;
    public final Context parent;

    public AdHost(InterstitialSession banner, Context parent) {
        this.banner = banner;
        this.parent = parent;
    }
}
