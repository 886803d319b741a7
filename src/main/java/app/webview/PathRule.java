package app.webview;

/**
 * A rule for handling an HTTP(S) URL when creating an {@link AssetRequestHandler}.
 */
public final class PathRule {
  public final String domain;
  public final String pathPrefix;
  public final boolean httpEnabled;
  public final HandlerHolder handler;

  /**
   * Constructs a {@link PathRule}.
   *
   * @param domain      The domain for matching. It is compared with the output of
   *                    {@link android.net.Uri#getAuthority()}.
   * @param pathPrefix  The prefix for the path matching. The path part of an url is {@link
   *                    android.net.Uri#getPath()}. It must start and end with a slash, for example
   *                    "/public/".
   * @param httpEnabled Whether http URLs are matched as well; if this is {@code false}, the
   *                    {@link AssetRequestHandler} ignores http URLs for this rule and only https URLs match.
   * @param handler     The {@link HandlerHolder} used to handle the request when the rule is
   *                    matched.
   */
  public PathRule(String domain, String pathPrefix, boolean httpEnabled, HandlerHolder handler) {
    // isEmpty is checked first, so charAt(0) cannot throw. A lone "/" passes both checks and
    // matches every path that starts with a slash.
    if (pathPrefix.isEmpty() || pathPrefix.charAt(0) != '/') {
      throw new IllegalArgumentException("Path should start with a slash '/'.");
    }
    if (!pathPrefix.endsWith("/")) {
      throw new IllegalArgumentException("Path should end with a slash '/'");
    }
    // domain is not checked here. It must equal getAuthority exactly, including any port.
    this.domain = domain;
    this.pathPrefix = pathPrefix;
    this.httpEnabled = httpEnabled;
    this.handler = handler;
  }
}
