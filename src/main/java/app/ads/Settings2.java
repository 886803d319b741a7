/*
 * Holds one shared ViewHelper, which InterstitialLoader uses to record interstitial loads.
 */
package app.ads;

public abstract class Settings2 {
  public static final ViewHelper settings = new ViewHelper(17, null);
}
