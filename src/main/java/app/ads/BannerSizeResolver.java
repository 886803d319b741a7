/*
 * Draws a fallback banner for a requested size. The constructor picks a random layout index and
 * theme index once. Each resolveSize call builds a fresh item, click listener and layout from
 * those indices and wraps the result with a label for reporting.
 */
package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ui.WrappedHelper;

import java.util.Locale;
import java.util.Random;

/**
 * The banner the SDK draws itself, used when no server banner is shown: a built-in layout in one of
 * the colour themes, inviting the user to more apps. Layout and theme are drawn once per banner, so
 * a resize keeps the look. A click on the button opens the SDK's app list.
 */
public final class BannerSizeResolver extends AdSizeResolver {
    public final Context context;
    public final InterstitialSession session;
    public final int layoutIndex;
    public final int themeIndex;

    public BannerSizeResolver(Context context, InterstitialSession session) {
        this.context = context;
        this.session = session;
        // Each index is drawn below its array's length, so both are always valid array positions.
        Random random = new Random();
        this.layoutIndex = random.nextInt(InterstitialStyles.fontStyles.length);
        this.themeIndex = random.nextInt(InterstitialStyles.colorThemes.length);
    }

    /**
     * Zero width or height yields no view. A square-ish size (category 2) gets the card layout, any
     * other size the chosen row layout. The holder's label names layout and theme for the
     * impression report.
     */
    @Override
    public final WrappedHelper resolveSize(int width, int height) {
        // Checked first, so nothing is built for an empty size.
        if (width == 0 || height == 0) {
            return null;
        }
        // The texts follow the device language at the time of each call.
        String language = Locale.getDefault().getLanguage();
        AdStyle style = InterstitialStyles.colorThemes[themeIndex];
        // A new AdHost on each call ties the click to this banner's session and context.
        AdClickListener clickListener = new AdClickListener(new AdHost(session, context), session.adConfig, 0);
        AdItem item = new AdItem(LocalizedStrings.get(LocalizedStrings.BANNER_TEXT, language),
                LocalizedStrings.get(LocalizedStrings.BANNER_BUTTON, language), style, width, height, clickListener);
        // For card sizes the chosen layoutIndex is ignored, but the label still records the theme.
        boolean card = sizeCategory(width, height) == 2;
        LayoutFactory factory = card ? InterstitialStyles.defaultTheme : InterstitialStyles.fontStyles[layoutIndex];
        RelativeLayout layout = factory.createLayout(context, item);
        // Example: layoutIndex 2 and themeIndex 5 on a wide size give "default_2_5", and a card
        // size with theme 5 gives "default_card_5".
        String label = "default_" + (card ? "card" : String.valueOf(layoutIndex)) + "_" + themeIndex;
        return new WrappedHelper(layout, 7, label);
    }
}
