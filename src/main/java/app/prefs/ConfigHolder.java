/*
 * Static UI helpers: the screen density, read once from the system resources; dp-to-pixel
 * conversion; WebView creation; and the settings shared by ad web views. The class also keeps a
 * lazily made singleton of the OS-version helper chain. getInstance always hands out a
 * HandlerFactory, typed as its ContextInfoBase root, so callers reach the deepest overrides
 * through the base type.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Static UI helpers of the SDK: display density, dp to px, web views for ads, and the OS-version
 * specific helper chain (HandlerFactory extends NotificationSupport extends DisplayInfo ...).
 */
public final class ConfigHolder {
    /**
     * Read from Resources.getSystem() when the class loads, so it is the device's display density
     * rather than that of any activity; this class never changes it afterwards.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    private static ContextInfoBase instance;

    private ConfigHolder() {
    }

    public static synchronized ContextInfoBase getInstance() {
        if (instance == null) {
            // Created on the first call only; the synchronized method keeps two threads from each
            // making one.
            instance = new HandlerFactory();
        }
        return instance;
    }

    /**
     * Rounds to the nearest pixel, so 1.5 dp at density 1 gives 2 px.
     */
    public static int dpToPx(float dp) {
        // Example: 10 dp at density 2.75 gives 27.5, which rounds to 28 px.
        return Math.round(dp * density);
    }

    public static int dpToPx(int dp) {
        // Widens to float so both overloads multiply and round the same way.
        return dpToPx((float) dp);
    }

    /**
     * Returns null when no WebView can be made, for example while the WebView package is being
     * updated.
     */
    public static WebView createWebView(Context context) {
        try {
            return new WebView(context);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Settings shared by the SDK's ad web views: JavaScript and DOM storage on, no file access, no
     * zoom.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setUp(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }
}
