/*
 * WebView client whose behaviour is chosen per callback by kind, routing page events to the owning
 * redirect screen, alert dialog or main activity. For the redirect screen, page start and page
 * finish each cancel and re-post one timeout task under the screen's token, so only the latest
 * load event's deadline stays pending. For the dialog, error and finish share the failed and
 * loaded flags: an error before finish stops the page being marked loaded, and loaded switches
 * later link taps from in-view navigation to opening outside. Kind 2 also answers intercepted
 * requests from its asset handler.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.callbacks.ReviewListener;
import app.prefs.AndroidUtils;
import app.review.ReviewHelper;
import app.review.ReviewHelperImpl;
import app.review.ReviewResultReceiver;
import app.ui.TimeoutTask;
import app.ui.WrappedHelper;
import app.util.AdUtils;
import app.webview.AssetRequestHandler;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.miritec.stickmanarcher.MainActivity2;

/**
 * One client serves several owners, and kind decides the casts. Kind 0 means owner is a
 * RedirectScreen and extra a ProgressBar. Kind 1 means an AlertWebDialog and an Activity, and kind 2
 * means MainActivity2 and an AssetRequestHandler.
 */
public final class PageClient extends WebViewClient {
    public final Object owner;
    public final Object extra;
    public final int kind;

    public PageClient(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself; true means the client handled it.
        switch (kind) {
            case 0:
                return RedirectScreen.handleUrl((RedirectScreen) owner, url);
            case 1: {
                AlertWebDialog dialog = (AlertWebDialog) owner;
                if (url.equals(dialog.webView.getOriginalUrl())) {
                    return false;
                }
                if (url.equals("close://")) {
                    dialog.cancel();
                    return true;
                }
                // Before the page has finished loading, other URLs fall through to false and load
                // inside the dialog; afterwards each tap records the config revision and opens the
                // URL through AdUtils.openUrl with the dialog's owner activity.
                if (dialog.loaded) {
                    SharedRegistry.lastId = dialog.config.revision_;
                    Activity destination = dialog.getOwnerActivity();
                    AdUtils.openUrl(destination, url, 4);
                    return true;
                }
                break;
            }
            // Kind 2 and any other value load every URL in the same view and report it handled.
            default:
                view.loadUrl(url);
                return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap icon) {
        // Kind 1 and values other than 0 and 2 get only the default behaviour here.
        switch (kind) {
            case 0:
                super.onPageStarted(view, url, icon);
                // Only http and https URLs replace the screen's remembered URL, so custom-scheme
                // steps in a redirect chain don't overwrite it.
                if (android.webkit.URLUtil.isNetworkUrl(url)) {
                    ((RedirectScreen) owner).url = url;
                }
                RedirectScreen route = (RedirectScreen) owner;
                // handleUrl returning false means the page loads here, so the spinner shows and
                // any earlier error view is hidden.
                if (!RedirectScreen.handleUrl(route, url)) {
                    ((ProgressBar) extra).setVisibility(View.VISIBLE);
                    route.errorView.setVisibility(View.GONE);
                }
                // Removing callbacks by the token before posting replaces any pending timeout;
                // with the default rload_t of 30000 ms and an uptime of 5000, the task fires at
                // 35000 unless another page event re-posts it first.
                if (!((RedirectScreen) owner).host.isFinishing()) {
                    StatsStore current = SharedState.instance;
                    long timeout = StatsStore.getInt("rload_t", 30000);
                    Handler handler = ((RedirectScreen) owner).handler;
                    handler.removeCallbacksAndMessages(((RedirectScreen) owner).timeoutToken);
                    handler.postAtTime(new TimeoutTask((RedirectScreen) owner, 14, url), ((RedirectScreen) owner).timeoutToken, android.os.SystemClock.uptimeMillis() + timeout);
                }
                break;
            case 2:
                super.onPageStarted(view, url, icon);
                MainActivity2 activity = (MainActivity2) owner;
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.progressBar.setProgress(0);
                break;
            default:
                super.onPageStarted(view, url, icon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0:
                super.onPageFinished(view, url);
                // On finish the deadline is reset to rred_t, default 10000 ms, counted from now
                // rather than from page start.
                if (!((RedirectScreen) owner).host.isFinishing()) {
                    StatsStore current = SharedState.instance;
                    long timeout = StatsStore.getInt("rred_t", 10000);
                    Handler handler = ((RedirectScreen) owner).handler;
                    handler.removeCallbacksAndMessages(((RedirectScreen) owner).timeoutToken);
                    handler.postAtTime(new TimeoutTask((RedirectScreen) owner, 14, url), ((RedirectScreen) owner).timeoutToken, android.os.SystemClock.uptimeMillis() + timeout);
                    break;
                }
                break;
            case 1: {
                AlertWebDialog dialog = (AlertWebDialog) owner;
                // The page counts as loaded only when no error was reported first, the URL is
                // non-empty and the owning activity is still alive; otherwise the dialog is
                // dropped from the pending registry.
                if (!dialog.failed && !TextUtils.isEmpty(url) && !AndroidUtils.isActivityGone((Activity) extra)) {
                    dialog.loaded = true;
                    if (dialog.onReady != null) {
                        dialog.onReady.run();
                        break;
                    }
                } else {
                    SharedRegistry.pending.remove(dialog);
                    break;
                }
                break;
            }
            // Kind 2 path: the spinner is hidden at 100 percent, the web view is revealed, then
            // any stored review request is launched.
            default:
                super.onPageFinished(view, url);
                MainActivity2 activity = (MainActivity2) owner;
                activity.progressBar.setVisibility(View.GONE);
                activity.progressBar.setProgress(100);
                activity.webView.setVisibility(View.VISIBLE);

                ReviewHelper helper = activity.reviewHelper;
                if (helper != null) {
                    // The review info is used once, so later page loads don't launch the flow again.
                    activity.reviewHelper = null;
                    WrappedHelper wrapper = activity.reviewController;
                    wrapper.getClass();
                    ReviewHelperImpl impl = (ReviewHelperImpl) helper;
                    Task task;
                    // With skipFlow the task completes at once with null, so the listener still
                    // runs without any dialog.
                    if (impl.skipFlow) {
                        task = Tasks.forResult(null);
                    } else {
                        // Otherwise a Play Core wrapper activity starts with the confirmation
                        // intent and the current system UI visibility flags; the
                        // TaskCompletionSource goes to the result receiver, and its task is what
                        // the listener waits on.
                        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", impl.confirmationIntent);
                        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        TaskCompletionSource source = new TaskCompletionSource();
                        ReviewResultReceiver receiver = new ReviewResultReceiver((Handler) wrapper.taskCompletionSource, source);
                        intent.putExtra("result_receiver", receiver);
                        activity.startActivity(intent);
                        task = source.getTask();
                    }
                    ReviewListener listener = new ReviewListener(activity, 1);
                    task.addOnCompleteListener(listener);
                }
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 0:
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The error view and hasError are set only when AdsUtils.isConnected() reports no
                // connection; other load errors leave the page as is.
                if (!AdsUtils.isConnected()) {
                    ((RedirectScreen) owner).errorView.setVisibility(View.VISIBLE);
                    ((RedirectScreen) owner).hasError = true;
                }
                break;
            case 1: {
                AlertWebDialog dialog = (AlertWebDialog) owner;
                int code = AlertWebDialog.defaultCode;
                // Setting failed here stops a later onPageFinished from marking the dialog loaded;
                // a showing dialog is dismissed and returns early, a hidden one is only
                // unregistered.
                dialog.failed = true;
                SharedRegistry.pending.remove(dialog);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                break;
            }
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Every error code is logged under the tag "error code"; only -2,
                // WebViewClient.ERROR_HOST_LOOKUP, swaps in the bundled 404 page.
                String msg = " ".concat(String.valueOf(errorCode));
                android.util.Log.d("error code", msg);
                if (errorCode == -2) {
                    view.loadUrl("file:///android_asset/404.html");
                }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Both overloads send kind 2 requests to the same asset handler, so old and new WebView
        // APIs resolve URLs alike; other kinds defer to the superclass.
        if (kind == 2) {
            AssetRequestHandler handler = (AssetRequestHandler) extra;
            return handler.handleRequest(request.getUrl());
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
        if (kind == 2) {
            AssetRequestHandler handler = (AssetRequestHandler) extra;
            return handler.handleRequest(Uri.parse(url));
        }
        return super.shouldInterceptRequest(view, url);
    }
}
