package app.ads;

import android.view.View;
import android.widget.ImageView;

import app.prefs.Callback;

/**
 * Callback which sets the onClickListener of an image view to make a button out of it.
 */
public final class ImageClickBinder implements Callback {
  public Object listener;
  public final Object imageView;
  public final Object holder;

  public ImageClickBinder(TypedRequest typedRequest, ImageView imageView, PromoItem holder) {
    this.imageView = imageView;
    this.holder = holder;
  }

  /**
   * The callback value is ignored; the listener is read from the holder's promo content when this
   * runs.
   */
  @Override
  public void accept(Object t) {
    // Make the image view clickable.
    ((ImageView) imageView).setOnClickListener((View.OnClickListener) ((PromoItem) holder).promoContent.clickListener);
  }
}
