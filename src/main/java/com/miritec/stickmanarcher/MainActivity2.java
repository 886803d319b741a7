/*
 * Full-screen activity that hosts a game page in a WebView. The page is served from the app's
 * assets through a path rule on a virtual host rather than loaded from disk. onCreate does the
 * setup in one fixed order: window chrome, an in-app review request, two ad SDKs and an
 * interstitial, the asset loader, an offline check, WebView settings, the page load and the
 * JavaScript bridge. The review request ends in a Task that goes to ReviewListener whether it
 * fails at once or completes later on the connector's handler. The two retry-dialog methods share
 * the retryDialog field, so only one such dialog shows at a time.
 */
package com.miritec.stickmanarcher;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.webview.AssetRequestHandler;
import app.webview.HandlerHolder;
import app.webview.PathRule;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import compat.AlertParams;
import compat.CompatActivity;
import compat.DecorBar;
import compat.DelegateContextListener;
import compat.DelegateStateProvider;

import app.ads.ActionWrapper;
import app.ads.DialogClickListener;
import app.ads.PageClient;

import app.ui.WrappedHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.review.ReviewHelper;
import review.ReviewService;

import binding.BoundTask;
import binding.ServiceConnector;

import codes.ReviewErrors;

import callbacks.RetryClickListener;
import app.callbacks.ReviewListener;
import callbacks.SdkInitListener;
import callbacks.WebAppInterface;

import app.assets.AssetReader;

import dialog.DialogBuilder;

import errors.StatusException;

import util.ValuePair;

/**
 * Activity whose constructor registers its state and context hooks. onCreate then builds the
 * review request, ads and WebView.
 */
public class MainActivity2 extends CompatActivity {

    public static final int DEFAULT_MODE = 0;

    public ReviewHelper reviewHelper;
    /**
     * Wraps the ReviewService built in onCreate; the service is read back out of it through
     * pendingExperiments.
     */
    public WrappedHelper reviewController;
    public WebView webView;

    public ProgressBar progressBar;
    public MaxInterstitialAd interstitialAd;
    /**
     * Holds the last offline dialog built. It is replaced only when it is null or no longer
     * showing.
     */
    public Dialog retryDialog;

    /**
     * Runs before onCreate, so the delegate state provider under "androidx:appcompat" and the
     * context listener are registered before the activity is created.
     */
    public MainActivity2() {
        savedStateController.registry.registerProvider("androidx:appcompat", new DelegateStateProvider(this));
        addContextListener(new DelegateContextListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, which comes at
        // the end of this window setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hide the title bar unless it is already hidden
        DecorBar decorBar = getSupportBar();
        Objects.requireNonNull(decorBar);
        if (!decorBar.hiddenByApp) {
            decorBar.hiddenByApp = true;
            decorBar.updateVisibility(false);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main2);

        // Falls back to the activity itself when no application context is available yet.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }

        reviewController = new WrappedHelper(new ReviewService(context));
        ReviewService service = (ReviewService) reviewController.pendingExperiments;
        ActionWrapper logger = ReviewService.logger;
        logger.logInfo("requestInAppReview (%s)", service.packageName);
        Task task;
        // A null connector means the Play Store service cannot be reached, so the request fails at
        // once with error code -1.
        if (service.connector == null) {
            // Without the Play Store the review request fails right away
            Object[] args = new Object[0];
            // The message is built only if that level is enabled for the tag.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        ActionWrapper.formatMessage((String) logger.target, "Play Store app is either not installed or not the official version", args));
            }
            Locale locale = Locale.getDefault();
            Object[] formatArgs = new Object[2];
            formatArgs[0] = -1;
            HashMap<Integer, String> messages = ReviewErrors.messages;
            Integer errorCode = -1;
            // Looks up code -1 in ReviewErrors.messages. If present, the text gets a documentation
            // reference built from ReviewErrors.names, giving "Review Error(-1): <text>
            // (<reference>)". If absent, the message is "Review Error(-1): ".
            formatArgs[1] = !messages.containsKey(errorCode) ? ""
                    : messages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + ReviewErrors.names.get(errorCode) + ")";
            String errorMessage = String.format(locale, "Review Error(%d): %s", formatArgs);
            // Wraps the message in a Status with code -1. The resulting Task is already failed, so
            // ReviewListener sees an exception rather than a result.
            Status status = new Status(-1, errorMessage);
            task = Tasks.forException(new StatusException(status));
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            ServiceConnector connector = service.connector;
            BoundTask request = new BoundTask(service, source, source, 2);
            // Records the source in the connector's pending list and attaches its completion
            // listener, both under the connector's lock.
            synchronized (connector.lock) {
                connector.pendingSources.add(source);
                source.getTask().addOnCompleteListener(new WrappedHelper(connector, 21, source));
            }
            synchronized (connector.lock) {
                // getAndIncrement returns the count before this request. Any value above 0 means
                // an earlier request was already counted, which only triggers a debug log.
                if (connector.connectionCount.getAndIncrement() > 0) {
                    ActionWrapper connectorLogger = connector.logger;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", ActionWrapper.formatMessage((String) connectorLogger.target, "Already connected to the service.", args));
                    }
                }
            }
            // The actual work runs when the connector's handler executes bindTask, not inside
            // onCreate. The task returned below completes later through the source.
            BoundTask bindTask = new BoundTask(connector, source, request, 0);
            connector.getHandler().post(bindTask);
            task = source.getTask();
        }
        // Both branches end here, so ReviewListener handles the immediate failure and the
        // asynchronous result alike.
        task.addOnCompleteListener(new ReviewListener(this, 0));

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        // The mediation provider is set before initializeSdk so initialization uses it.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new SdkInitListener());

        // The interstitial is loaded during startup so it can be ready before it is needed.
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
        interstitialAd.loadAd();

        // Maps the single "/assets/" prefix to an AssetReader. The loop turns each pair into a
        // PathRule on the virtual asset host.
        List<ValuePair<String, HandlerHolder>> handlerList = new ArrayList<>();
        HandlerHolder handlerHolder = new HandlerHolder();
        handlerHolder.reader = new AssetReader(this);
        handlerList.add(new ValuePair<>("/assets/", handlerHolder));

        List<PathRule> pathHandlerList = new ArrayList<>();
        for (ValuePair<String, HandlerHolder> pathPair : handlerList) {
            pathHandlerList.add(new PathRule("appassets.androidplatform.net",
                    pathPair.first, false, pathPair.second));
        }

        AssetRequestHandler assetLoader = new AssetRequestHandler(pathHandlerList);

        webView = findViewById(R.id.webView);

        // With no active connected network, the retry dialog is shown; the page is loaded below
        // either way, once its client is set.
        if (!isNetworkAvailable()) {
            showRetryDialog();
        }

        // The client, which carries the asset loader, is installed before loadUrl so the first
        // page request already goes through it.
        webView.setWebViewClient(new PageClient(this, 2, assetLoader));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The path begins with the "/assets/" prefix registered above, so the page comes from the
        // app's assets.
        webView.loadUrl("https://appassets.androidplatform.net/assets/regdoll/index.html");

        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Cached copies are preferred over the network, but clearCache(true) on the next line
        // empties the cache, including disk files, at each startup.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.clearCache(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSaveFormData(true);
        webSettings.setEnableSmoothTransition(true);
        webSettings.setSavePassword(true);

        // Exposes WebAppInterface to page scripts as the global object "Android".
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");

        progressBar = findViewById(R.id.progressBar);
        // Sets a range of 0 to 100, the scale on which WebView reports load progress.
        progressBar.setMax(100);
    }

    @Override
    public final void onBackPressed() {
        if (webView.isFocused() && webView.canGoBack()) {
            webView.goBack();
        } else {
            DialogBuilder alertDialogBuilder = new DialogBuilder(this);
            alertDialogBuilder.prepare();
            AlertParams params = alertDialogBuilder.params;
            params.iconId = R.mipmap.ic_launcher_round;
            params.message = "Are you sure. You want to exit the game?";
            params.positiveText = "Yes";
            params.positiveListener = new com.applovin.impl.mediation.debugger.c_2(this, 3);
            params.negativeText = "No";
            // No listener is attached, so the negative button does nothing beyond the dialog's own
            // handling of the click.
            params.negativeListener = null;
            params.neutralText = "More Games";
            params.neutralListener = new DialogClickListener(this, 2);
            alertDialogBuilder.create().show();
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, so this returns false
     * both then and when that network is not connected.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void showRetryDialog() {
        // A new dialog is built only when none exists or the previous one was dismissed, so
        // calling this while a dialog is showing does nothing.
        if (retryDialog == null || !retryDialog.isShowing()) {
            retryDialog = new Dialog(this);
            retryDialog.setContentView(R.layout.custom_alert_dialog);

            Window window = retryDialog.getWindow();
            window.setBackgroundDrawable(getDrawable(R.drawable.shapp));
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Back presses and outside touches cannot dismiss the dialog; only the retry button
            // reacts.
            retryDialog.setCancelable(false);

            WindowManager.LayoutParams layoutParams = retryDialog.getWindow().getAttributes();
            layoutParams.windowAnimations = R.style.DialogAnimation;

            ImageView iconImageView = retryDialog.findViewById(R.id.iconImageView);
            Button retryButton = retryDialog.findViewById(R.id.retryButton);

            iconImageView.setImageResource(R.drawable.wifi_off);

            // Listener mode 1 is what distinguishes this dialog from the one built by
            // showRetryDialogFor.
            retryButton.setOnClickListener(new RetryClickListener(this, 1));

            retryDialog.show();
        }
    }

    /**
     * Builds the same dialog as showRetryDialog for the given activity, but gives the retry button
     * listener mode 0. Because it uses the same retryDialog field, a dialog shown by either method
     * blocks the other.
     */
    public static void showRetryDialogFor(MainActivity2 m) {
        if (m.retryDialog == null || !m.retryDialog.isShowing()) {
            m.retryDialog = new Dialog(m);
            m.retryDialog.setContentView(R.layout.custom_alert_dialog);

            Window window = m.retryDialog.getWindow();
            window.setBackgroundDrawable(m.getDrawable(R.drawable.shapp));
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            m.retryDialog.setCancelable(false);

            WindowManager.LayoutParams layoutParams = m.retryDialog.getWindow().getAttributes();
            layoutParams.windowAnimations = R.style.DialogAnimation;

            ImageView iconImageView = m.retryDialog.findViewById(R.id.iconImageView);
            Button retryButton = m.retryDialog.findViewById(R.id.retryButton);

            iconImageView.setImageResource(R.drawable.wifi_off);

            retryButton.setOnClickListener(new RetryClickListener(m, 0));

            m.retryDialog.show();
        }
    }
}
