/*
 * Promo entry pairing an AdHolder with the width, height and style passed to ScaleSpec.
 */
package app.ads;

import app.content.AdHolder;

public final class PromoItem extends ScaleSpec {
    public final AdHolder promoContent;

    public PromoItem(AdHolder promoContent, String imageUrl, AdStyle style, int width, int height) {
        super(width, height, style);
        this.promoContent = promoContent;
    }
}
