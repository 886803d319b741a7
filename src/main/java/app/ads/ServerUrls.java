/*
 * Builds the fixed set of UrlSpec values once in a static initializer. Each spec gets
 * comma-separated default hosts, a hostKey and optionally a default path with a pathKey, and the
 * public field holds a copy made through toBuilder().copy(). Derived specs start from an existing
 * spec's builder, so they inherit its hosts and hostKey and add only a path.
 */
package app.ads;

import app.prefs.UrlSpec;

public abstract class ServerUrls {
  public static final UrlSpec sdkServerUrls;
  public static final UrlSpec appliftUrls;
  public static final UrlSpec appliftPathUrls;
  public static final UrlSpec offerwallUrls;
  public static final UrlSpec noGooglePlayUrls;
  public static final UrlSpec mediationUrls;

  static {
    UrlSpec sdkSpec = new UrlSpec("https://sdk.appbrain.com,https://sdk-b.apptornado.com", 0);
    sdkSpec.hostKey = "pserver";
    sdkSpec.defaultPath = "/api/pb?action=";
    sdkSpec.pathKey = "ppath";
    sdkServerUrls = sdkSpec.toBuilder().copy();
    UrlSpec appliftSpec =
            new UrlSpec("https://applift-a.apptornado.com,https://applift-b.apptornado.com", 0);
    appliftSpec.hostKey = "adserver";
    appliftUrls = appliftSpec.toBuilder().copy();
    // Shares the hosts and hostKey of appliftUrls and adds only the path settings.
    UrlSpec appliftPathSpec = appliftUrls.toBuilder();
    appliftPathSpec.defaultPath = "/api/pb?action=";
    appliftPathSpec.pathKey = "ppath";
    appliftPathUrls = appliftPathSpec.copy();
    UrlSpec offerwallSpec = new UrlSpec("https://applift-a.apptornado.com", 0);
    offerwallSpec.hostKey = "owserver";
    // Both offerwallUrls and noGooglePlayUrls derive from this base and differ only in path and
    // pathKey.
    UrlSpec offerwallBase = offerwallSpec.toBuilder().copy();
    UrlSpec offerSpec = offerwallBase.toBuilder();
    offerSpec.defaultPath = "/offerwall/";
    offerSpec.pathKey = "offer_url";
    offerwallUrls = offerSpec.copy();
    UrlSpec noPlaySpec = offerwallBase.toBuilder();
    noPlaySpec.defaultPath = "/no-google-play";
    noPlaySpec.pathKey = "noplaypath";
    noGooglePlayUrls = noPlaySpec.copy();
    UrlSpec mediationSpec = new UrlSpec("https://mediation1.apptornado.com", 0);
    mediationSpec.hostKey = "medserver";
    mediationSpec.defaultPath = "/api/mediation?action=";
    mediationUrls = mediationSpec.toBuilder().copy();
  }

}
