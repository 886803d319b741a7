/*
 * Turns a loaded response into a view factory and always hands the result, possibly null, to the
 * wrapped callback. A response with a summary is rendered as HTML in a WebView. Any other response
 * goes through a weighted random pick among its listed packages that are not installed, followed
 * by a choice among four renderer layouts. The pick is written back into the shared cache token,
 * which later calls read.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;
import app.api.AdSource;
import app.messages.Catalog;
import app.prefs.AndroidUtils;
import app.prefs.Callback;
import app.prefs.ConfigHolder;
import app.prefs.PackageUtils;
import app.prefs.RandomHolder;
import app.util.QueryBuilder;
import app.webview.BannerAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Wraps a callback that implements {@code Callback<AdViewFactory>}
 * and chooses which renderer to pass to the wrapped callback.
 */
public final class BannerChooser implements Callback {
  public final Callback next;
  public final Context context;
  public final InterstitialSession config;

  public BannerChooser(ContextThemeWrapper context,
      InterstitialSession config, Callback next) {
    this.next = next;
    this.context = context;
    this.config = config;
  }

  /**
   * A null result, no eligible package, or a WebView that cannot be created all end with next
   * receiving null.
   */
  @Override
  public final void accept(Object obj) {
    LoadedAd result;
    InterstitialSession adConfig;
    AdSizeResolver banner;
    Context context;
    banner = null;
    context = this.context;
    result = (LoadedAd) obj;
    if (result != null) {
      Catalog config;
      config = result.response;
      boolean isHtml = config.hasSummary();
      adConfig = this.config;
      if (!isHtml) {
        AdViewFactory resultFactory;
        resultFactory = null;
        ScreenConfig adRenderConfig;
        ArrayList failedIndexes;
        failedIndexes = new ArrayList();
        int index;
        index = 0;
        while (index < config.paths_.size()) {
          ResponseCache resultCache;
          resultCache = result.cache;
          String packageName = (String) config.paths_.get(index);
          // The package already held in the cache token is skipped, as is any package for which
          // findPackageInfo returns a result; only the remaining indexes become candidates.
          if (!packageName.equals(resultCache.token)) {

            if (PackageUtils.findPackageInfo(packageName) == null) {
              failedIndexes.add(Integer.valueOf(index));
            }
          }
          index++;
        }
        int target = -1;
        if (!failedIndexes.isEmpty()) {
          int totalWeight = 0;
          Iterator<Integer> it = failedIndexes.iterator();
          while (it.hasNext()) {
            int candidate = it.next();
            totalWeight += ((k1.d0_2) config.codes_).g(candidate);
          }
          // Weights come from codes_ at each candidate index; with weights 2 and 3 the total is 5,
          // a draw of 0 to 1 picks the first and 2 to 4 the second. Random.nextInt throws if the
          // summed weight is not positive.
          int weight = RandomHolder.random.nextInt(totalWeight);
          Iterator<Integer> iterator = failedIndexes.iterator();
          while (iterator.hasNext()) {
            Integer position = iterator.next();
            weight -= ((k1.d0_2) config.codes_).g((int) position);
            if (weight < 0) {
              // The chosen package is remembered in the cache token, so the next choice skips it.
              result.cache.token = (String) config.paths_.get(position);
              target = position;
              break;
            }
          }
        }
        if (target >= 0) {
          adRenderConfig = new ScreenConfig(config, target);
        } else {
          adRenderConfig = null;
        }
        if (adRenderConfig != null) {
          int randIndex,
              maxWidth;
          TypedRequest request;
          boolean hasType,
              shouldHaveExtra,
              hasExtra;
          ArrayList candidates;
          // The configured layout index is kept only if it lies in 0 to 3 and its presence in
          // typedIndexes matches whether a type is set. Otherwise it is redrawn uniformly: with a
          // type, all four indexes are allowed; without one, indexes listed in typedIndexes are
          // excluded.
          hasType = !TextUtils.isEmpty(adRenderConfig.type);
          randIndex = adConfig.timeoutMillis;
          // binarySearch gives correct answers only if typedIndexes is sorted.
          hasExtra = Arrays.binarySearch(InterstitialStyles.typedIndexes, randIndex) >= 0;
          if ((randIndex < 0 || randIndex >= 4) || hasType != hasExtra) {
            candidates = new ArrayList();
            for (int i = 0; i < 4; i++) {
              shouldHaveExtra = !hasType &&
                  Arrays.binarySearch(InterstitialStyles.typedIndexes, i) >= 0;
              if (!shouldHaveExtra) {
                candidates.add(Integer.valueOf(i));
              }
            }
            randIndex = (Integer) candidates.get(RandomHolder.
                random.nextInt(candidates.size()));
          }
          switch (randIndex) {
            case 0:
              request = new TypedRequest(1, 0);
              break;
            case 1:
              request = new TypedRequest(0, 0);
              break;
            case 2:
              request = new TypedRequest(3, null);
              break;
            case 3:
              request = new TypedRequest(2, 0);
              break;
            default:
              throw new IllegalStateException(
                  "Invalid index for SingleAppBannerRenderer: " +
                      String.valueOf(randIndex));
          }
          // The configured width is passed on only when the chosen request has its flag set;
          // otherwise 0 is used.
          maxWidth = request.flag ? adConfig.maxWidth : 0;
          resultFactory = new AdViewFactory(
              context, randIndex, maxWidth, request, adConfig, adRenderConfig);
        }

        banner = resultFactory;
      } else {
        WebView webView;
        QueryBuilder formData;
        String url;

        webView = ConfigHolder.createWebView(context);
        if (webView != null) {
          ConfigHolder.setUp(webView);
          webView.loadDataWithBaseURL(null, config.summary_, "text/html", "UTF-8", null);
          // The bridge object becomes reachable from the page's JavaScript under the name
          // appbrain.
          webView.addJavascriptInterface(new com.appbrain.a.c_2(AndroidUtils.findActivity(context),
                  false, new BannerAd(context, adConfig), adConfig.adConfig),
              "appbrain");
          formData = new QueryBuilder(26);
          AdSource adConfig2 = adConfig.adConfig;
          if (adConfig2 != null) {
            formData.add("id",
                String.valueOf(adConfig2.id));
            String tag = AdsUtils.sanitize(
                adConfig.analyticsTag);
            if (tag != null) {
              formData.add("tag", tag);
            }
          }
          // The id and tag parameters are added only when an ad source is present, and the tag
          // also needs sanitize to return non-null; "&html=1" is always appended after the title.
          url = config.title_ + formData.toString() + "&html=1";
          banner  = new WebViewAdFactory(webView, url);
        }
      }
    }

    this.next.accept(banner);
  }
}
