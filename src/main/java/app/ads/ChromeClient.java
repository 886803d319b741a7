/*
 * WebView chrome client that consumes page console messages and confirms every JavaScript alert
 * without showing it.
 */
package app.ads;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String sourceTag = consoleMessage.sourceId();
        int lineNumber = consoleMessage.lineNumber();
        String content = consoleMessage.message();
        return true;
    }

    @Override
    public boolean onJsAlert(WebView webView, String pageUrl, String content, JsResult promptResult) {
        // Confirming at once releases the page script waiting on alert(); returning true
        // suppresses the default dialog.
        promptResult.confirm();
        return true;
    }
}
