/*
 * Resolves a click url to its destination without showing the pages in between. createView checks
 * the url with handleUrl first and loads only a web url, into a 1 x 1 px invisible WebView while a
 * spinner shows. handleUrl decides each url: store links and other non-web links leave the app and
 * close the screen, while web urls load on. The main-thread handler and timeoutToken tie the
 * pending timeout to this screen, so handleUrl and onHide can cancel it, and onTimeout opens the
 * url in the browser when a page does not resolve.
 */
package app.ads;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.prefs.ConfigHolder;
import app.util.AdUtils;

/**
 * Screen "redirect": follows a click url through its redirects in a hidden WebView, with a
 * spinner, until it reaches a store link, which then opens the store. If a page stays too long
 * (PageClient posts TimeoutTask kind 14) the url is opened outside the app. "close://" closes.
 */
public final class RedirectScreen extends Screen {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Token of the pending timeout, so each page start or finish replaces it. */
    public final Object timeoutToken = new Object();
    public String url;
    public WebView webView;
    public ProgressBar progressBar;
    public TextView errorView;
    public boolean hasError;

    public RedirectScreen(AdDialogHost host) {
        super(host);
    }

    /**
     * True when the url was taken here: store links open the store and close the screen,
     * "close://" closes it; web urls load in the WebView (false).
     */
    public static boolean handleUrl(RedirectScreen screen, String url) {
        // A null url is not taken here, so false is returned.
        if (url == null) {
            return false;
        }
        if (url.equals("close://")) {
            screen.close();
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        boolean store = "market".equals(scheme) || "play.google.com".equals(uri.getHost());
        // Any scheme other than http or https also leaves the app; a mailto: link, for example,
        // goes to openInBrowser.
        if (store || !("http".equals(scheme) || "https".equals(scheme))) {
            // The timeout is cancelled first so it cannot open a second target after this one.
            screen.handler.removeCallbacksAndMessages(screen.timeoutToken);
            String packageName = uri.getQueryParameter("id");
            // A store link without an id parameter, such as a store search page, goes to the
            // browser instead.
            if (store && packageName != null) {
                // The store link opens as it came, its referrer and other parameters kept.
                AdUtils.openStoreLink(screen.host.getActivity(), uri.getEncodedQuery());
            } else {
                AdUtils.openInBrowser(screen.host.getActivity(), url);
            }
            screen.close();
            return true;
        }
        return false;
    }

    /** The last page took too long: it is opened in the browser and the screen closes. */
    public static void onTimeout(RedirectScreen screen, String url) {
        // A host that is already finishing gets no browser launch.
        if (screen.host.isFinishing()) {
            return;
        }
        // The url field is only set in createView, so the url the screen started with is opened
        // rather than the page that stalled; the argument is used only when the field is null.
        String target = screen.url != null ? screen.url : url;
        AdUtils.openInBrowser(screen.host.getActivity(), target);
        screen.close();
    }

    @Override
    public final View createView(Bundle arguments, Bundle savedInstanceState) {
        url = arguments.getString("url");
        if (url == null) {
            AdUtils.log("Can't show redirect screen without url");
            return null;
        }
        // Without a WebView the screen cannot be built and returns null.
        webView = ConfigHolder.createWebView(themedContext);
        if (webView == null) {
            return null;
        }
        ConfigHolder.setUp(webView);
        WebSettings settings = webView.getSettings();
        // With JavaScript on, pages that redirect by script are followed too.
        settings.setJavaScriptEnabled(true);
        progressBar = new ProgressBar(themedContext);
        progressBar.setIndeterminate(true);
        errorView = new TextView(themedContext);
        errorView.setText(LocalizedStrings.get(LocalizedStrings.LOADING, java.util.Locale.getDefault().getLanguage()));
        errorView.setTextColor(Color.DKGRAY);
        // Starts hidden, while the spinner shows.
        errorView.setVisibility(View.GONE);
        webView.setWebViewClient(new PageClient(this, 0, progressBar));
        webView.setVisibility(View.INVISIBLE);
        FrameLayout layout = new FrameLayout(themedContext);
        // A 1 x 1 px invisible WebView still loads and follows redirects while nothing of the page
        // can be seen.
        layout.addView(webView, new FrameLayout.LayoutParams(1, 1));
        layout.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        layout.addView(errorView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        // A url that is already a store or other non-web link opens at once and never loads.
        if (!handleUrl(this, url)) {
            webView.loadUrl(url);
        }
        return layout;
    }

    @Override
    public final String getScreenName() {
        return "redirect";
    }

    @Override
    public final void onHide() {
        // Cancelling the timeout here stops a hidden screen from opening the browser later.
        handler.removeCallbacksAndMessages(timeoutToken);
        if (webView != null) {
            webView.stopLoading();
        }
    }
}
