package app.ads;

import app.api.AdView;
import app.messages.AdFormat;

/**
 * Class that stores the state of an ad request.
 */
public final class AdRequestState {
  public final AdController context;
  public final AdFormat request;
  public AdView view;
  /**
   * -1 until a state is assigned; view and requestId start null.
   */
  public int state = -1;
  public boolean loaded;
  public Integer requestId;

  public AdRequestState(AdController context, AdFormat request) {
    this.context = context;
    this.request = request;
  }
}
