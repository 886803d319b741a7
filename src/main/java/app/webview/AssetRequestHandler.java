package app.webview;

import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

import app.assets.AssetReader;

/**
 * Serves app assets for http(s) URLs that match one of its {@link PathRule}s.
 */
public final class AssetRequestHandler {

  /**
   * The list of {@link PathRule} used to resolve the request.
   */
  public final List rules;

  /**
   * Constructs a {@link AssetRequestHandler} using the given {@link PathRule}s.
   *
   * @param rules the {@link PathRule}s used to resolve the request.
   */
  public AssetRequestHandler(List rules) {
    this.rules = rules;
  }

  /**
   * Opens the asset for the first rule that matches the URL.
   *
   * <p>The matched prefix path is removed from the request path before the asset is opened.
   *
   * @param url the URL to be resolved.
   * @return {@link WebResourceResponse} for the requested asset, or {@code null} if no rule matches.
   */
  public WebResourceResponse handleRequest(Uri url) {
    for (PathRule rule : (List<PathRule>) rules) {
      boolean isHttp = url.getScheme().equals("http");
      HandlerHolder handler;
      // a rule matches on scheme, authority and path prefix
      if (isHttp && !rule.httpEnabled || !url.getScheme().equals("http") && !url.getScheme().equals("https")
          || !url.getAuthority().equals(rule.domain) || !url.getPath().startsWith(rule.pathPrefix)) {
        handler = null;
      } else {
        handler = rule.handler;
      }
      if (handler == null) {
        continue;
      }
      // Removes the matched prefix. For example, "/public/img/a.png" with prefix "/public/" gives
      // "img/a.png".
      String path = url.getPath().replaceFirst(rule.pathPrefix, "");
      WebResourceResponse response;
      try {
        AssetReader reader = handler.reader;
        String assetPath = path;
        // Strips one leading slash, which is left over when the path held a double slash. A lone
        // "/" is kept.
        if (assetPath.length() > 1 && assetPath.charAt(0) == '/') {
          assetPath = assetPath.substring(1);
        }
        InputStream stream = reader.context.getAssets().open(assetPath, AssetManager.ACCESS_STREAMING);
        // .svgz assets are gzip-compressed and are unwrapped here. A bad gzip header throws
        // IOException, which is caught below.
        if (assetPath.endsWith(".svgz")) {
          stream = new GZIPInputStream(stream);
        }
        // The MIME type comes from the stripped path, not from assetPath.
        String mimeType = AssetReader.mimeTypeFor(path);
        response = new WebResourceResponse(mimeType, null, stream);
      } catch (IOException e) {
        Log.e("WebViewAssetLoader", "Error opening asset path: " + path, e);
        // Empty response when the asset cannot be opened
        response = new WebResourceResponse(null, null, null);
      }
      // The first matching rule always ends the search, even when its asset failed to open; later
      // rules are not tried.
      return response;
    }
    return null;
  }
}
