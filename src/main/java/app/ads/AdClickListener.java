/*
 * On a click, builds an AdRequest for the stored source, tagged with the banner's analytics tag.
 * It wraps the request in a banner-format request state carrying the stored format and marked as
 * user-initiated. It then starts the ad from the host's parent.
 */
package app.ads;

import android.view.View;

import app.messages.AdFormat;
import app.api.AdRequest;
import app.api.AdSource;

/**
 * Click listener which starts an ad request for the given source and then dismisses the banner.
 */
public final class AdClickListener implements View.OnClickListener {
  public final AdHost host;
  public final AdSource adSource;
  public final int format;

  public AdClickListener(AdHost host, AdSource source, int format) {
    this.host = host;
    this.adSource = source;
    this.format = format;
  }

  @Override
  public void onClick(View v) {
    AdRequest adRequest = new AdRequest();
    adRequest.adId = adSource;
    adRequest.setAnalytics(host.banner.analyticsTag);
    AdRequestState adRequestState =
      new AdRequestState(new InterstitialOptions(adRequest), AdFormat.BANNER);
    adRequestState.state = this.format;
    adRequestState.userInitiated = true;
    AdsUtils.startAd(host.parent, adRequestState);
    // The banner is disposed only after the request has been handed to startAd.
    host.banner.dispose();
  }
}
