/*
 * Holds a web alert and its load state. The constructor builds the web view and wires the page
 * client, attach() starts the page load, and the boolean fields record what happened for the page
 * client and the listeners. Without a web view the dialog has no content, and attach marks it
 * failed.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import app.messages.ServerConfig;
import app.prefs.ConfigHolder;

/**
 * Dialog of a web app alert (style 4): a web view showing the alert's page, whose message is the
 * page URL. PageClient kind 1 drives it: "close://" cancels it, links open once loaded, and onReady
 * runs after a successful load (AlertWebListener shows it in AlertDialogFragment2).
 */
public final class AlertWebDialog extends Dialog {
    /** Load-error code, kept for PageClient. */
    public static int defaultCode;

    public final ServerConfig config;
    public final WebView webView;
    public Runnable onReady;
    public boolean loaded;
    public boolean failed;
    public boolean cancelled;
    public boolean closed;

    public AlertWebDialog(Activity activity, ServerConfig config) {
        // A translucent theme with no title bar, so the page is drawn over the activity without a
        // frame of its own.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.config = config;
        setOwnerActivity(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        webView = ConfigHolder.createWebView(activity);
        // createWebView can return null, which is why attach checks webView before loading.
        if (webView != null) {
            ConfigHolder.setUp(webView);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setWebViewClient(new PageClient(this, 1, activity));
            webView.setWebChromeClient(new ChromeClient());
            // -1 is MATCH_PARENT, so the page fills the dialog.
            setContentView(webView, new ViewGroup.LayoutParams(-1, -1));
        }
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A cancel, such as the Back key, goes to AlertCancelListener.
        setOnCancelListener(new AlertCancelListener(this));
    }

    /**
     * Starts loading the alert page. A dialog without a web view fails at once.
     */
    public static void attach(AlertWebDialog dialog) {
        if (dialog.webView == null) {
            dialog.failed = true;
            // The dialog leaves SharedRegistry's pending set at once, since no load will finish
            // it.
            SharedRegistry.pending.remove(dialog);
            return;
        }
        // The alert's text_ is loaded as the page URL.
        dialog.webView.loadUrl(dialog.config.text_);
    }

    @Override
    public void dismiss() {
        // Set before the superclass dismiss, so closed reads true from then on, whichever caller
        // dismissed the dialog.
        closed = true;
        super.dismiss();
    }
}
