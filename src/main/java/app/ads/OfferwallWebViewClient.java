package app.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AdUtils;

/**
 * The offerwall page's client: offerwall pages stay in the WebView, store links open the store,
 * "close://" closes the screen. Keeps the load state that hides the loading box.
 */
public final class OfferwallWebViewClient extends WebViewClient {
    public final OfferwallPage page;
    public boolean loading;
    /**
     * Reset only when the next page starts, so an error followed by onPageFinished for the same
     * page leaves the box up.
     */
    public boolean failed;

    public OfferwallWebViewClient(OfferwallPage page) {
        this.page = page;
    }

    /** True from a page start until that page finished. */
    public final boolean isLoading() {
        return loading;
    }

    /** True after the last load failed: the loading box then stays up. */
    public final boolean hasFailed() {
        return failed;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.equals("close://")) {
            page.close();
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("market".equals(scheme) || "play.google.com".equals(uri.getHost())) {
            String packageName = uri.getQueryParameter("id");
            if (packageName != null) {
                AdUtils.openStore(page.host.getActivity(), packageName, 4);
            } else {
                AdUtils.openUrl(page.host.getActivity(), url, 4);
            }
            // Both store routes report the click.
            CallbackRegistry.deliver(Screen.getAid(page.host), AdState.AD_CLICKED);
            return true;
        }
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        // Other schemes leave the app without a click report.
        AdUtils.openUrl(page.host.getActivity(), url, 4);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loading = true;
        failed = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loading = false;
        // 8 is View.GONE; the box hides only when no error came during this page.
        if (!failed && page.container.getVisibility() != 8) {
            page.container.setVisibility(8);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        failed = true;
        loading = false;
        // 0 is View.VISIBLE, so a failed load keeps the loading box on screen.
        page.container.setVisibility(0);
    }
}
