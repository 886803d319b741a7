package app.ads;

import app.messages.AdResponse;

/**
 * Holds a response together with the cache it belongs to.
 */
public final class LoadedAd {
  /**
   * Both fields are set only in the constructor and never reassigned.
   */
  public final AdResponse response;
  public final ResponseCache cache;

  public LoadedAd(ResponseCache cache, AdResponse response) {
    this.cache = cache;
    this.response = response;
  }
}
