package app.ads;

import app.prefs.UrlSpec;

/**
 * Endpoint specs are built once when the class loads. A comma-separated argument lists alternative
 * hosts.
 */
public abstract class ServerUrls {
  public static final UrlSpec sdkServerUrls;
  public static final UrlSpec appliftUrls;
  public static final UrlSpec appliftPathUrls;
  public static final UrlSpec offerwallUrls;
  public static final UrlSpec noGooglePlayUrls;
  public static final UrlSpec mediationUrls;

  static {
    UrlSpec sdkSpec = new UrlSpec("https://sdk.appbrain.com,https://sdk-b.apptornado.com", 0);
    sdkSpec.secondaryHost = "pserver";
    sdkSpec.initialPath = "/api/pb?action=";
    sdkSpec.secondaryPath = "ppath";
    sdkServerUrls = sdkSpec.snapshot().copy();
    UrlSpec appliftSpec =
            new UrlSpec("https://applift-a.apptornado.com,https://applift-b.apptornado.com", 0);
    appliftSpec.secondaryHost = "adserver";
    appliftUrls = appliftSpec.snapshot().copy();
    // Starts from the finished appliftUrls, so it keeps those hosts and adds the same path fields
    // as the sdk spec.
    UrlSpec appliftPathSpec = appliftUrls.snapshot();
    appliftPathSpec.initialPath = "/api/pb?action=";
    appliftPathSpec.secondaryPath = "ppath";
    appliftPathUrls = appliftPathSpec.copy();
    UrlSpec offerwallSpec = new UrlSpec("https://applift-a.apptornado.com", 0);
    offerwallSpec.secondaryHost = "owserver";
    UrlSpec offerwallBase = offerwallSpec.snapshot().copy();
    // The offer and no-play specs both start from offerwallBase, sharing its host and "owserver";
    // only their paths differ.
    UrlSpec offerSpec = offerwallBase.snapshot();
    offerSpec.initialPath = "/offerwall/";
    offerSpec.secondaryPath = "offer_url";
    offerwallUrls = offerSpec.copy();
    UrlSpec noPlaySpec = offerwallBase.snapshot();
    noPlaySpec.initialPath = "/no-google-play";
    noPlaySpec.secondaryPath = "noplaypath";
    noGooglePlayUrls = noPlaySpec.copy();
    // The mediation spec sets no secondaryPath.
    UrlSpec mediationSpec = new UrlSpec("https://mediation1.apptornado.com", 0);
    mediationSpec.secondaryHost = "medserver";
    mediationSpec.initialPath = "/api/mediation?action=";
    mediationUrls = mediationSpec.snapshot().copy();
  }

}
