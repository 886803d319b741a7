package app.webview;

import app.assets.AssetReader;

/**
 * Holds the {@link AssetReader} that a {@link PathRule} uses to open assets.
 */
public final class HandlerHolder {
  /**
   * This field is not final, so a new reader applies to later requests through every rule that
   * shares this holder.
   */
  public AssetReader reader;
}
