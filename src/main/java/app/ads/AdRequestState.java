package app.ads;

import app.api.AdListener;
import app.messages.AdFormat;

/**
 * Class that stores the state of an ad request.
 */
public final class AdRequestState {
  public final InterstitialOptions options;
  public final AdFormat source;
  public AdListener listener;
  /**
   * -1 until a state is assigned; listener and requestId start null.
   */
  public int state = -1;
  public boolean userInitiated;
  public Integer requestId;

  public AdRequestState(InterstitialOptions options, AdFormat source) {
    this.options = options;
    this.source = source;
  }
}
