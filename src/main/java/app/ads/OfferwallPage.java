/*
 * Offerwall screen that shows web content in a WebView with a JavaScript bridge and a loading
 * overlay. createView reads the serialized options and the source format from the arguments, then
 * builds and configures the WebView, clearing its cache at most every three days. It wraps the
 * WebView with the overlay container and triggers the page load through loadContent. That load
 * runs at once when the lazy config is ready and otherwise is started asynchronously. The
 * lifecycle overrides resume, pause and disable the WebView and release the bridge.
 */
package app.ads;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.checks.PayloadSource;
import app.checks.RequestChecker;
import app.util.AdUtils;
import app.messages.AdFormat;
import app.payload.AdHolder;
import app.prefs.AndroidUtils;
import app.prefs.ConfigHolder;
import app.prefs.ContextInfoBase;
import app.prefs.LazySupplier;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;
import app.prefs.SerialTask;
import app.prefs.WriteRunnable;
import com.appbrain.a.c_2;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

/** @noinspection ALL*/
public final class OfferwallPage extends Screen {
	/**
	 * isAppPopup answers true exactly for sources in this set.
	 */
	public static final Set SUPPRESSED_SOURCES =
			Collections.unmodifiableSet(new HashSet<>(
					Arrays.asList(AdFormat.SKIPPED_INTERSTITIAL, AdFormat.DIRECT, AdFormat.USER_COMEBACK_INTERSTITIAL_EVENT,
							AdFormat.ACTIVITY_STARTED_INTERSTITIAL_EVENT)));
	public static final RequestChecker REQUEST_CHECKER = new RequestChecker(new PayloadSource());
	public final AdPool adPool;
	public final LazySupplier config;
	public Bundle arguments;
	public boolean loaded;
	public WebView webView;
	public AdFormat source;
	public LinearLayout container;
	public String sourceLabel;
	public InterstitialOptions options;
	public c_2 jsBridge;
	public OfferwallWebViewClient state;
	
	public OfferwallPage(AdDialogHost host) {
		super(host);
		SystemClock.elapsedRealtime();
		loaded = false;
		config = new LazySupplier(new OfferWallJsInterface(this));
		// The results below are discarded; only the calls themselves remain.
		Math.random();
		SharedState.instance.getClass();
		// parseDouble throws NumberFormatException if the stored preference is not a number, which
		// would abort construction.
		Double.parseDouble(PrefsLoader.awaitStore(PrefsManager.instance.extPrefs).getString("log_offerwall_chance", "0.0"));
		int threadIndex = ThreadIds.INDEX;
		adPool = new AdPool();
	}
	
	/** The offerwall URL with the given query parameters appended (TaskRunner role 10). */
	public static String appendParameters(String parameters) {
		String base = ServerUrls.offerwallUrls.toString();
		// The separator depends on whether the base already has a query. A base with no "?" gets
		// "?a=1" appended, and a base containing "?x=1" gets "&a=1".
		return base + (base.contains("?") ? "&" : "?") + parameters;
	}

	public static String encodePayload(AdHolder holder) {
		// The holder passes through the shared checker before its payload is serialized.
		REQUEST_CHECKER.check(holder);
		byte[] data = holder.getPayload().toByteArray();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Any exception during compression is swallowed, and whatever bytes reached the buffer are
		// still encoded.
		try {
			GZIPOutputStream gzip = new GZIPOutputStream(baos);
			gzip.write(data);
			gzip.flush();
			gzip.close();
		} catch (Exception e) {
		}
		// Flag 11 is Base64 URL_SAFE | NO_WRAP | NO_PADDING, so the value can go straight into a
		// query string after "data=".
		return "data=" + Base64.encodeToString(baos.toByteArray(), 11);
	}
	
	@Override
	public final View createView(Bundle arguments, Bundle bundle) {
		this.arguments = arguments;
		options = (InterstitialOptions) arguments.getSerializable("intlop");
		// Without options nothing is built and the host receives a null view.
		if (options == null) {
			AdUtils.log("Can't show offerwall without options");
			return null;
		}
		// A missing "src" argument gives -1, which is passed to forNumber unchanged.
		source = AdFormat.forNumber(arguments.getInt("src", -1));
		sourceLabel = ((source == AdFormat.NO_PLAY_STORE) ? ServerUrls.noGooglePlayUrls : ServerUrls.offerwallUrls).toString();

		// This task is queued before the WebView exists; the content load itself uses kind 1 in
		// loadContent.
		SerialTask.execute(new LoadUrlTask(this, 0));
		if ((webView = ConfigHolder.createWebView(themedContext)) == null) {
			return null;
		}
		jsBridge = new c_2(host.getActivity(), true, new OfferWallJsInterface(this), options.adId);
		if (source == AdFormat.NO_PLAY_STORE) {
			jsBridge.setNoTracking();
		}
		
		StatsStore shared = SharedState.instance;
		
		// Clear the WebView cache at most once every three days.
		PrefsStore prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
		long now = System.currentTimeMillis();
		long lastClear = prefs.getLong("last_cache_clear", 0L);
		// Cache timeline: with no stored time (0), or a stored time in the future, nothing is
		// cleared and now is saved. Within three days the time is kept and no write happens. After
		// three days the cache is cleared and now is saved.
		if (lastClear != 0L && now >= lastClear) {
			if (now > 259200000L + lastClear) {
				webView.clearCache(true);
			} else {
				now = lastClear;
			}
		}
		if (now != lastClear) {
			// The map update is locked on the store, the version bump marks the change, and the
			// compare-and-set ensures only one delayed write is scheduled until that write runs.
			synchronized (prefs) {
				prefs.longs.put("last_cache_clear", now);
			}
			prefs.version.incrementAndGet();
			if (prefs.writeScheduled.compareAndSet(false, true)) {
				AndroidUtils.runOnMainDelayed(new WriteRunnable(prefs, 1), 100L);
			}
		}
		ConfigHolder.setUp(webView);
		WebSettings settings = webView.getSettings();
		settings.setSupportZoom(false);
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setBlockNetworkImage(false);
		settings.setLoadsImagesAutomatically(true);
		settings.setDefaultTextEncodingName("UTF-8");
		// Page scripts reach the bridge under the name "adApi".
		webView.addJavascriptInterface(jsBridge, "adApi");
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		webView.setBackgroundColor(0);
		// The client is kept in state so other code can reach it.
		webView.setWebViewClient(state = new OfferwallWebViewClient(this));
		webView.setVerticalScrollBarEnabled(true);
		webView.setHorizontalScrollBarEnabled(false);
		container = new LinearLayout(themedContext);
		// This first attempt loads only if the config is already initialized; it never starts the
		// asynchronous path.
		loadContent(false);
		LinearLayout layout = container;
		
		// The 16dp value serves as both the corner radius and the padding of the loading box, and
		// as the gap above the label.
		int padding = ConfigHolder.dpToPx(16.0f);
		GradientDrawable background = new GradientDrawable();
		background.setColor(-2013265920);
		background.setCornerRadius(padding);
		ProgressBar progressBar = new ProgressBar(themedContext);
		progressBar.setIndeterminate(true);
		
		progressBar.setIndeterminateTintList(ColorStateList.valueOf(-3355444));
		TextView textView = new TextView(themedContext);
		textView.setText(LocalizedStrings.get(LocalizedStrings.LOADING, java.util.Locale.getDefault().getLanguage()));
		textView.setTextColor(-3355444);
		textView.setPadding(0, padding, 0, 0);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(1);
		((ContextInfoBase)ConfigHolder.getInstance()).getClass();
		layout.setBackground(background);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(progressBar, -2, -2);
		layout.addView(textView, -2, -2);
		
		RelativeLayout view = AdsUtils.wrap(webView, container);
		// Second attempt after the overlay exists; if the config is still not ready, loading is
		// started through CallbackTask.
		loadContent(true);
		return view;
	}
	
	@Override
	public final String getScreenName() {
		return "offerwall";
	}
	
	@Override
	public final boolean isReady() {
		// If the WebView has history, it navigates back and reports true so the back action is
		// consumed; otherwise it reports false.
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}
	
	@Override
	public final void onShown() {
		ConfigHolder.getInstance().resume(webView);
	}
	
	@Override
	public final void onPause() {
		ConfigHolder.getInstance().pause(webView);
		// The bridge is released on every pause; the null check covers a view creation that
		// returned early.
		if (jsBridge != null)
			jsBridge.release();
	}
	
	@Override
	public final void onHide() {
		// Turning JavaScript off stops page scripts while the screen is hidden.
		webView.getSettings().setJavaScriptEnabled(false);
	}
	
	@Override
	public final boolean isAppPopup() {
		return SUPPRESSED_SOURCES.contains(source);
	}
	
	public final void loadContent(boolean toWebView) {
		// Once a synchronous load has succeeded, later calls do nothing. The asynchronous path
		// does not set loaded here.
		if (loaded) {
			return;
		}
		LoadUrlTask r = new LoadUrlTask(this, 1);
		if (config.initialized) {
			r.run();
			loaded = true;
			return;
		}
		if (toWebView) {
			new CallbackTask(this, r).start(new Void[0]);
		}
	}
}
