package app.ads;

import android.view.View;

/**
 * Contains information about the ad to be displayed in a layout: a {@link ScaleSpec} with added
 * text and a click listener.
 */
public final class AdItem extends ScaleSpec {
  public final String title;
  public final String description;
  public final View.OnClickListener clickListener;

  /**
   * The AdClickListener is kept as a plain View.OnClickListener; title and description are stored
   * unchanged.
   */
  public AdItem(String title, String description, AdStyle policy, int placementId, int adId, AdClickListener clickListener) {
    super(placementId, adId, policy);
    this.title = title;
    this.description = description;
    this.clickListener = clickListener;
  }
}
