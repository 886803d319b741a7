/*
 * Wraps a WebView as an ad view of type 7. Clearing its state pauses the WebView, and releasing it
 * destroys the WebView; both calls go through ConfigHolder.
 */
package app.ads;

import android.view.View;
import android.webkit.WebView;

import app.prefs.ConfigHolder;
import app.ui.WrappedHelper;

public final class WebViewAdView extends WrappedHelper {
    public final WebView webView;

    public WebViewAdView(View view, String url, WebView webView) {
        super(view, 7, url);
        this.webView = webView;
    }

    @Override // app.ui.WrappedHelper
    public final void clearState() {
        ConfigHolder.getInstance().pause(this.webView);
    }

    @Override // app.ui.WrappedHelper
    public final void release() {
        ConfigHolder.getInstance().destroy(this.webView);
    }
}
