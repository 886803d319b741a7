package app.ads;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.prefs.AndroidUtils;

/**
 * Tracks loading for an OfferwallPage and silences page script output. The threshold is read from
 * the "ophs" setting and defaults to 20.
 */
public final class ProgressWebChromeClient extends WebChromeClient {
    public final OfferwallPage host;
    public final int threshold;

    public ProgressWebChromeClient(OfferwallPage offerwallPage) {
        this.host = offerwallPage;
        StatsStore config = SharedState.instance;
        this.threshold = StatsStore.getInt("ophs", 20);
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The message is read but nothing is logged, and returning true marks it as handled.
        consoleMessage.sourceId();
        consoleMessage.lineNumber();
        consoleMessage.message();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // Alerts are confirmed at once and true is returned, so the page never shows a dialog.
        jsResult.confirm();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int progress) {
        // A task is posted for each progress step above the threshold. The task checks visibility
        // first, so repeated posts do nothing once the container is gone.
        if (progress > this.threshold) {
            AndroidUtils.runOnUiThread(new DispatchTask(progress, 0, this));
        }
        super.onProgressChanged(webView, progress);
    }
}
