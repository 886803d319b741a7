package app.ads;

import app.messages.Catalog;

/**
 * Holds a response together with the cache it belongs to.
 */
public final class LoadedAd {
  /**
   * Both fields are set only in the constructor and never reassigned.
   */
  public final Catalog response;
  public final ResponseCache cache;

  public LoadedAd(ResponseCache cache, Catalog response) {
    this.cache = cache;
    this.response = response;
  }
}
