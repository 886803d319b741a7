package app.ads;

import app.content.AdHolder;

/**
 * Adds the content shown in a promo row to the ScaleSpec settings.
 */
public final class PromoItem extends ScaleSpec {
    public final AdHolder promoContent;

    public PromoItem(AdHolder textInfo, String str, AdStyle adColors, int i, int i2) {
        super(i, i2, adColors);
        this.promoContent = textInfo;
    }
}
