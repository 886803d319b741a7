package app.mediation;

/**
 * A MediatedInterstitial starts with a null state. InterstitialLoader.loadNext sets LOADING when
 * it makes the request.
 */
public enum InterstitialState {
  /**
   * The ad has not been loaded yet.
   */
  LOADING,

  /**
   * The loading timeout was exceeded, and the request was reported as an error.
   */
  LOADING_TIMEOUT,

  /**
   * The ad has been loaded.
   */
  LOADED,

  /**
   * The ad is opening.
   */
  OPENING,

  /**
   * The ad is opened.
   */
  OPENED,

  /**
   * The ad has been destroyed.
   */
  DESTROYED,
}
