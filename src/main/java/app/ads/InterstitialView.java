/*
 * Builds the SDK's own interstitial and fills it in once the ad server answers. createView reads
 * the options, lays out a dark backdrop with an invisible spotlight layer, a close button and a
 * spinner, then starts the load with this screen as the callback. accept picks the first listed
 * app that is not installed and hands it to showApp, which removes the spinner and adds icon,
 * title, description and install button to dialogView; with nothing to show the screen closes. app
 * stays null until accept has chosen an app, and installButton exists only after showApp.
 */
package app.ads;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.messages.Catalog;
import app.prefs.Callback;
import app.prefs.ConfigHolder;
import app.prefs.ImageDownloader;
import app.prefs.PackageUtils;
import app.util.AdUtils;

/**
 * Screen "interstitial": the SDK's own interstitial. It asks the ad server ("ba", through
 * ResponseCache) for apps under the request's ad id and tag, and shows the first one not
 * installed: icon, title, description and an install button under a spotlight (InsetUpdater keeps
 * layer 1 of the background centred on the button). Install opens the store and reports the click;
 * the close button, or no app to show, closes the screen.
 */
public final class InterstitialView extends Screen implements Callback {
    /**
     * Layer 0 is the backdrop gradient and layer 1 the spotlight; both are built in createView.
     */
    public LayerDrawable layers;
    public LinearLayout dialogView;
    public ProgressBar progressBar;
    public InterstitialOptions options;
    /**
     * Null until accept has chosen an app.
     */
    public ScreenConfig app;
    public TextView installButton;

    public InterstitialView(AdDialogHost host) {
        super(host);
    }

    /** Install: opens the app's store page, reports the click and closes. */
    public static void onPrimaryClick(InterstitialView view) {
        // Only accept sets app, so a click before the server's answer has been handled does
        // nothing.
        if (view.app == null) {
            return;
        }
        AdUtils.openStore(view.host.getActivity(), view.app.target, 3);
        // The click goes to whatever callback is registered under the host's aid, as AD_CLICKED,
        // before the screen closes.
        CallbackRegistry.deliver(Screen.getAid(view.host), AdState.AD_CLICKED);
        view.close();
    }

    /** Close button. */
    public final void onSecondaryClick() {
        close();
    }

    @Override
    public final View createView(Bundle arguments, Bundle savedInstanceState) {
        // The options arrive serialized in the arguments under "intlop"; without them no view is
        // built and null is returned.
        options = (InterstitialOptions) arguments.getSerializable("intlop");
        if (options == null) {
            AdUtils.log("Can't show interstitial without options");
            return null;
        }
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{-14474461, -13421773});
        GradientDrawable spotlight = new GradientDrawable();
        spotlight.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // A radial fade from translucent white to fully transparent over a 150 dp radius.
        spotlight.setColors(new int[]{0x60FFFFFF, 0x00FFFFFF});
        spotlight.setGradientRadius(ConfigHolder.dpToPx(150.0f));
        // Alpha 0 keeps the spotlight invisible when the screen first shows.
        spotlight.setAlpha(0);
        layers = new LayerDrawable(new Drawable[]{background, spotlight});

        FrameLayout root = new FrameLayout(themedContext);
        root.setBackground(layers);
        dialogView = new LinearLayout(themedContext);
        dialogView.setOrientation(LinearLayout.VERTICAL);
        dialogView.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = ConfigHolder.dpToPx(16.0f);
        dialogView.setPadding(padding, padding, padding, padding);
        // -1 is MATCH_PARENT: dialogView fills the root, and the close button and spinner added
        // later lie over it.
        root.addView(dialogView, new FrameLayout.LayoutParams(-1, -1));

        TextView closeButton = new TextView(themedContext);
        closeButton.setText("\u2715");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setTextSize(20.0f);
        closeButton.setPadding(padding, padding, padding, padding);
        // The close button gets the dispatcher with 1, the install button the one with 0.
        closeButton.setOnClickListener(new ClickDispatcher(this, 1));
        root.addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));

        progressBar = new ProgressBar(themedContext);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        // The shared ResponseCache is created on first need and reused from then on.
        if (ResponseCache.instance == null) {
            ResponseCache.instance = new ResponseCache();
        }
        // A missing ad id is passed as null; this screen is the callback, so the answer comes back
        // through accept.
        ResponseCache.instance.load(options.adId == null ? null : options.adId.id,
                AdsUtils.sanitize(options.customAnalytics), this);
        return root;
    }

    /** The server's answer (a LoadedAd, or null). */
    @Override
    public final void accept(Object value) {
        // A null value gives no catalog, index stays -1 and the screen closes.
        LoadedAd loaded = (LoadedAd) value;
        Catalog catalog = loaded == null ? null : loaded.response;
        int index = -1;
        // A catalog that has a summary is not searched, so it also leaves nothing to show.
        if (catalog != null && !catalog.hasSummary()) {
            // Apps are tried in list order and the first with no package info on the device wins:
            // for paths [installed, missing, missing] index becomes 1.
            for (int i = 0; i < catalog.paths_.size(); i++) {
                if (PackageUtils.findPackageInfo((String) catalog.paths_.get(i)) == null) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0) {
            AdUtils.logInfo("No interstitial app to show");
            close();
            return;
        }
        // Set before showApp, which reads iconUrl, title and description from it.
        app = new ScreenConfig(catalog, index);
        showApp();
    }

    private void showApp() {
        // The spinner goes first so it never shows together with the content.
        progressBar.setVisibility(View.GONE);
        int size = ConfigHolder.dpToPx(96.0f);
        ImageView icon = new ImageView(themedContext);
        // Without an icon url the ImageView stays empty but still takes its 96 dp square.
        if (!TextUtils.isEmpty(app.iconUrl)) {
            ImageDownloader.getInstance().load(icon, app.iconUrl);
        }
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
        iconParams.topMargin = ConfigHolder.dpToPx(48.0f);
        dialogView.addView(icon, iconParams);

        TextView title = new TextView(themedContext);
        title.setText(app.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(22.0f);
        title.setGravity(Gravity.CENTER);
        dialogView.addView(title, new LinearLayout.LayoutParams(-1, -2));

        TextView description = new TextView(themedContext);
        description.setText(app.description);
        description.setTextColor(Color.LTGRAY);
        description.setGravity(Gravity.CENTER);
        dialogView.addView(description, new LinearLayout.LayoutParams(-1, -2));

        installButton = new TextView(themedContext);
        // The label is looked up with the device's language code.
        installButton.setText(LocalizedStrings.get(LocalizedStrings.INSTALL, java.util.Locale.getDefault().getLanguage()));
        installButton.setTextColor(Color.WHITE);
        installButton.setTextSize(18.0f);
        int padding = ConfigHolder.dpToPx(12.0f);
        installButton.setPadding(padding * 2, padding, padding * 2, padding);
        installButton.setBackground(AdUtils.roundedBackground(-14653729, -15182412, -15182412,
                ConfigHolder.dpToPx(1.0f), ConfigHolder.dpToPx(8.0f)));
        installButton.setOnClickListener(new ClickDispatcher(this, 0));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
        buttonParams.topMargin = ConfigHolder.dpToPx(32.0f);
        dialogView.addView(installButton, buttonParams);
        // The listener runs on every global layout, so InsetUpdater sees the button again each
        // time its position changes.
        installButton.getViewTreeObserver().addOnGlobalLayoutListener(new InsetUpdater(this, installButton));
    }

    @Override
    public final String getScreenName() {
        return "interstitial";
    }
}
