/*
 * Turns a show request into a started screen. Every entry point ends in show(), or in showRedirect
 * for urls, which packs the arguments and starts either AppBrainActivity or a dialog fragment on
 * the given activity. The listener is parked in CallbackRegistry and travels as its id, and a
 * failed start is reported back through that id. The other static helpers wrap views, check the
 * network and screen size, prepare dialogs and clean analytics tags.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import app.api.AdListener;
import app.api.ScreenType;
import app.messages.AdFormat;
import app.prefs.AndroidUtils;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.util.AdUtils;
import com.appbrain.AppBrainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Starts the SDK's screens. Each show call registers the app's listener (its id goes in "aid"),
 * puts the screen name ("screen"), the request options ("intlop") and the source format ("src")
 * into the arguments and opens the screen in AppBrainActivity, or in an AdDialogFragment when the
 * options ask for a dialog. ScreenHolder builds the screen from these arguments.
 */
public final class AdsUtils {
    /** The screens ScreenHolder knows, by the name in the "screen" argument. */
    public static final List screenTypes =
            Collections.unmodifiableList(Arrays.asList("interstitial", "offerwall", "app_popup", "redirect"));
    /**
     * Another name for the same unmodifiable list, not a copy of it.
     */
    public static final List registry = screenTypes;

    private AdsUtils() {
    }

    /** The SDK's own interstitial (InterstitialView). */
    public static void showInterstitial(Activity activity, boolean capped, InterstitialOptions options, AdListener listener) {
        // A direct interstitial always reports the DIRECT source format.
        show(activity, "interstitial", capped, options, AdFormat.DIRECT, listener);
    }

    /** The offerwall, shown for the given source (a skipped interstitial or an event). */
    public static void showMediated(Activity activity, boolean capped, InterstitialOptions options, AdListener listener, AdFormat source) {
        // A null source is recorded as a skipped interstitial; for example, showMediated(a, false,
        // o, l, null) sends src as SKIPPED_INTERSTITIAL's number.
        show(activity, "offerwall", capped, options, source == null ? AdFormat.SKIPPED_INTERSTITIAL : source, listener);
    }

    /** The app popup for a request; the request's listener gets the events. */
    public static void showPopup(Activity activity, AdRequestState request) {
        // Never capped, so showing a popup leaves last_offer_time unchanged.
        show(activity, "app_popup", false, request.options, request.source, request.listener);
    }

    /** The redirect screen following a click url ("url"). */
    public static void showRedirect(Activity activity, String url) {
        Bundle args = new Bundle();
        args.putString("screen", "redirect");
        args.putString("url", url);
        // No listener is registered, so the id is -1, and a redirect carries no options or source.
        args.putInt("aid", -1);
        try {
            AppBrainActivity.start(activity, args);
        } catch (ActivityNotFoundException e) {
            // When no activity can take the intent, the url opens in the browser instead.
            AdUtils.openInBrowser(activity, url);
        }
    }

    public static void startAd(Context context, AdRequestState request) {
        Activity activity = AndroidUtils.findActivity(context);
        // A context with no activity behind it ends here with only a warning, and the request's
        // listener is not told.
        if (activity == null) {
            AdUtils.logWarning("No activity to show the app popup from");
            return;
        }
        showPopup(activity, request);
    }

    public static void load(Activity activity, AdRequestState request) {
        // Same as startAd, with the activity passed as the context.
        startAd(activity, request);
    }

    public static void show(Activity activity, String screen, boolean capped, InterstitialOptions options,
                            AdFormat source, AdListener listener) {
        // -1 marks no listener; any other value is the id under which the screen finds the
        // listener again.
        int aid = listener == null ? -1 : CallbackRegistry.register(listener);
        Bundle args = new Bundle();
        args.putString("screen", screen);
        // options may be null, in which case the screen gets a null intlop.
        args.putSerializable("intlop", options);
        // When no source is given, src is left out rather than set to a default.
        if (source != null) {
            args.putInt("src", source.number);
        }
        args.putInt("aid", aid);
        // The time is saved before the start is tried, so it is recorded even if the start then
        // fails.
        if (capped) {
            // A show under a frequency rule counts for the offer interval.
            PrefsEditor editor = new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs));
            editor.putLong("last_offer_time", System.currentTimeMillis());
            PrefsManager.applyEditor(editor);
        }
        try {
            // When the activity is finishing, a request for a dialog falls back to the full-screen
            // activity.
            if (options != null && options.screenType == ScreenType.DIALOG && !activity.isFinishing()) {
                AdDialogFragment fragment = new AdDialogFragment();
                fragment.setArguments(args);
                // The tag "AppBrainDialog" names the fragment in the activity's fragment manager.
                fragment.show(activity.getFragmentManager(), "AppBrainDialog");
            } else {
                AppBrainActivity.start(activity, args);
            }
        } catch (ActivityNotFoundException | IllegalStateException e) {
            // Both a missing activity and a refused fragment transaction end here, and the
            // registered id then receives CREATION_FAILED.
            AdUtils.logError("Can't show " + screen, e);
            CallbackRegistry.deliver(aid, AdState.CREATION_FAILED);
        }
    }

    /**
     * Puts content (filling the layout) and, when given, the overlay (centred on top) into one
     * RelativeLayout.
     */
    public static RelativeLayout wrap(View content, View overlay) {
        // The new layout takes its context from the content view.
        RelativeLayout layout = new RelativeLayout(content.getContext());
        layout.addView(content, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (overlay != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The overlay keeps its own size and sits centred; it is added after the content, so
            // it draws on top.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(overlay, params);
        }
        return layout;
    }

    public static RelativeLayout wrapInLayout(View content, View overlay) {
        return wrap(content, overlay);
    }

    public static boolean isConnected() {
        Context context = AdUtils.getContext();
        // Without a context the result is the same as having no network.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service and the lack of an active network both mean not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Ads can be loaded: the SDK has its context and a network. */
    public static boolean isAvailable() {
        // Only the network is checked here.
        return isConnected();
    }

    public static boolean isAdActivity(Activity activity) {
        return activity instanceof AppBrainActivity;
    }

    /** Small screens (smallest width under 360dp) show the compact layouts. */
    public static boolean isCompactMode() {
        // Reads the system configuration, not the activity's: for example, a screen whose smallest
        // width is 320dp is compact, and one at 360dp is not.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp < 360;
    }

    /** The dialog of an AdDialogFragment: no title, transparent window behind the card. */
    public static void prepareDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null, in which case the transparency step is skipped.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * An analytics tag as sent in urls: trimmed, at most 64 chars of letters, digits and "_-.=&"
     * (others become "_"); null when empty.
     */
    public static String sanitize(String tag) {
        // Null tags and blank tags both give null, so callers treat them alike.
        if (tag == null) {
            return null;
        }
        String trimmed = tag.trim();
        if (TextUtils.isEmpty(trimmed)) {
            return null;
        }
        // The cut comes before the replacement, so the result is never longer than 64 chars.
        if (trimmed.length() > 64) {
            trimmed = trimmed.substring(0, 64);
        }
        // Example: "  my tag/1 " is trimmed to "my tag/1" and becomes "my_tag_1".
        return trimmed.replaceAll("[^A-Za-z0-9_\\-.=&]", "_");
    }

    public static String formatTag(String tag) {
        // Same as sanitize.
        return sanitize(tag);
    }
}
