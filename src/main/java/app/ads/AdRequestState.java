package app.ads;

import app.api.AdListener;
import app.messages.AdFormat;

/**
 * Class that stores the state of an ad request.
 */
public final class AdRequestState {
  public final InterstitialOptions context;
  public final AdFormat request;
  public AdListener view;
  /**
   * -1 until a state is assigned; view and requestId start null.
   */
  public int state = -1;
  public boolean loaded;
  public Integer requestId;

  public AdRequestState(InterstitialOptions context, AdFormat request) {
    this.context = context;
    this.request = request;
  }
}
