/*
 * Holds the Context used to reach assets, and maps file names to MIME types.
 */
package app.assets;

import android.content.Context;

import java.net.URLConnection;

/**
 * Opens the app's assets for {@link app.webview.AssetRequestHandler} and guesses their MIME type.
 */
public final class AssetReader {
  public final Context context;

  public AssetReader(Context context) {
    this.context = context;
  }

  /** The MIME type for a path by its file name, "text/plain" when it is not known. */
  public static String mimeTypeFor(String path) {
    // Uses the JDK's file-name map: "a.html" gives "text/html", while an unknown extension gives
    // null, hence the fallback.
    String type = URLConnection.guessContentTypeFromName(path);
    return type == null ? "text/plain" : type;
  }
}
