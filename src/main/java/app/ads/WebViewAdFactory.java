/*
 * Serves one WebView-backed ad view. The view is built once in the constructor and returned for
 * any slot with a nonzero width and height.
 */
package app.ads;

import android.webkit.WebView;

import app.ui.WrappedHelper;

public final class WebViewAdFactory extends AdSizeResolver {
    public final WebViewAdView adView;

    public WebViewAdFactory(WebView webView, String tag) {
        this.adView = new WebViewAdView(webView, tag, webView);
    }

    @Override // app.ads.AdSizeResolver
    public final WrappedHelper resolveSize(int width, int maxHeight) {
        // A zero width or height yields null instead of the shared view.
        if (width == 0 || maxHeight == 0) {
            return null;
        }
        return this.adView;
    }
}
