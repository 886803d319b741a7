/*
 * Builds the view for a promo ad slot of a given width and height. A size category picks the ad
 * type and style source, or no view at all. A tracking query added to the creative's package value
 * forms the click URL, and a suitable banner URL is rewritten to request a height of at most 1600.
 * The source's kind then chooses one of five layouts, and each is returned in a WrappedHelper with
 * type 7 and the click URL. The constructor only stores its arguments, so all the work happens in
 * each resolveSize call.
 */
package app.ads;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.List;

import app.util.AdUtils;
import app.drawable.RoundedBackground;
import app.content.AdHolder;
import app.api.AdSource;
import app.prefs.ConfigHolder;
import app.prefs.GoogleHosts;
import app.prefs.ImageDownloader;
import app.prefs.ThemedTextView;
import app.util.QueryBuilder;
import enums.CaseEnum;
import app.ui.ClickListener;
import app.ui.WrappedHelper;

public final class AdViewFactory extends AdSizeResolver {
    public final Context context;
    public final int adType;
    public final int styleIndex;
    public final BaseScreenFlag adSource;
    public final InterstitialSession adRequest;
    public final ScreenConfig adData;

    /**
     * adSource arrives as a TypedRequest but is stored under its BaseScreenFlag type, and
     * resolveSize casts it back before it reads the kind.
     */
    public AdViewFactory(Context context, int adType, int styleIndex, TypedRequest adSource, InterstitialSession adRequest, ScreenConfig adData) {
        this.context = context;
        this.adType = adType;
        this.styleIndex = styleIndex;
        this.adSource = adSource;
        this.adRequest = adRequest;
        this.adData = adData;
    }

    @Override // app.ads.AdSizeResolver
    public final WrappedHelper resolveSize(int width, int maxHeight) {
        int cat;
        int adType;
        BaseScreenFlag adSource;
        int styleIndex;
        cat = AdSizeResolver.sizeCategory(width, maxHeight);
        // switch over the size category through its generated lookup table
        switch (new int[]{1, 2, 3}[CaseEnum.ordinal(cat)]) {
            // Second size category: the type is fixed at 7 and the shared default style is used as
            // the source. That style must also be a TypedRequest for the cast further down.
            case 2:
                adType = 7;
                adSource = InterstitialStyles.defaultStyle;
                break;
            // Third size category: the slot gets no view, and the caller receives null.
            case 3:
                return null;
            // First size category: keeps the type and source passed to the constructor.
            default:
                adType = this.adType;
                adSource = this.adSource;
                break;
        }
        styleIndex = this.styleIndex;
        // styleIndex must be a valid index into colorThemes. It chooses the theme and is also part
        // of the bt code.
        AdStyle currentStyle = InterstitialStyles.colorThemes[styleIndex];
        QueryBuilder d = new QueryBuilder(26);
        // bt packs the type and style into one number; for example, type 7 with style 2 gives 7 *
        // 1000 + 4096 + 2 = 11098.
        d.add("bt", String.valueOf((adType * 1000) + 4096 + styleIndex));
        AdSource cfg = this.adRequest.adConfig;
        // id and tag are added only when the session has an ad config, and a tag that sanitizes to
        // null is left out.
        if (cfg != null) {
            d.add("id", String.valueOf(cfg.id));
            String at = AdsUtils.sanitize(this.adRequest.analyticsTag);
            if (at != null) {
                d.add("tag", at);
            }
        }
        // The click URL is the creative's package value followed by the query builder's text. The
        // same string is passed to every WrappedHelper returned below.
        String url = this.adData.packageName + d.toString();
        ClickListener onClickListener = new ClickListener(this, 3, url);
        ScreenConfig creative = this.adData;
        String headline = creative.title;
        String imageUrl = creative.imageUrl;
        String description = creative.description;
        // Copies the title, image URL and description into an AdHolder together with the click
        // listener, which PromoItem and the layout branches read.
        AdHolder loaded = new AdHolder();
        loaded.title = headline;
        loaded.imageUrl = imageUrl;
        loaded.subtitle = description;
        loaded.clickListener = onClickListener;
        String fullUrl = creative.bannerUrl;
        List<String> hosts = GoogleHosts.hosts;
        URI uri = null;
        if (fullUrl != null && !fullUrl.isEmpty()) {
            try {
                URI parsed = new URI(fullUrl);
                // A banner URL qualifies for resizing in three cases: its path already ends in a
                // size suffix such as =s200 or =w120-c, it is an identicon path on the media host,
                // or its host ends with one of the GoogleHosts entries.
                if (parsed.getPath().matches(".*=(s|w|h)[0-9]+(-c)?$")) {
                    uri = parsed;
                } else if (parsed.getHost() != null) {
                    if (parsed.getHost().endsWith("media-host.example") && parsed.getPath().startsWith("/identicons/")) {
                        uri = parsed;
                    } else {
                        // The first matching host suffix ends the search. With no match, uri stays
                        // null and the banner URL is used unchanged.
                        Iterator<String> it = GoogleHosts.hosts.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                String host = it.next();
                                if (parsed.getHost().endsWith(host)) {
                                    uri = parsed;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
            } catch (URISyntaxException e) {
                // an unparsable URL is used as it is
            }
        }
        if (uri != null) {
            // The requested height is capped at 1600, so a maxHeight of 2000 asks for 1600 and a
            // maxHeight of 600 asks for 600.
            int targetSize = maxHeight > 1600 ? 1600 : maxHeight;
            // Strips any existing size suffix and rebuilds the URI from its other parts before the
            // new suffix is added. For example, /img=w200-c becomes /img, and with a maxHeight of
            // 600 the string then ends in =h600.
            String path = uri.getPath().replaceFirst("=(s|w|h)[0-9]+(-c)?$", "");
            try {
                URI rewritten = new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), path, uri.getQuery(), uri.getFragment());
                fullUrl = rewritten.toString();
                // A height of zero or less leaves the rebuilt URL without any size suffix.
                if (targetSize > 0) {
                    StringBuilder r = new StringBuilder(fullUrl);
                    fullUrl = r.append(String.format("=h%d", Integer.valueOf(targetSize))).toString();
                }
            } catch (URISyntaxException e2) {
                // Unlike a parse failure, a failure to rebuild the URI is not swallowed and
                // reaches the caller.
                throw new IllegalArgumentException(e2);
            }
        }
        // A relative path is made absolute by prefixing the server base.
        if (fullUrl.startsWith("/")) {
            fullUrl = ServerUrls.appliftUrls + fullUrl;
        }
        // PromoItem bundles the creative, the image URL, the theme and the slot size, and each
        // layout branch derives its scale from it.
        PromoItem aiv = new PromoItem(loaded, fullUrl, currentStyle, width, maxHeight);
        Context context = this.context;
        TypedRequest typed = (TypedRequest) adSource;
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        // The kind of the chosen source selects the layout. Every branch returns a view and none
        // falls through.
        switch (typed.kind) {
            // Kind 0: a promo view with a drawn arrow icon, a rounded button and a two-stop
            // gradient, all in fixed colours and scaled from a 320 by 50 reference.
            case 0:
                SizeScale l = aiv.computeScale(320, 50);
                AdStyle startStyle = new AdStyle();
                int textPadding = l.toPx(50.0f);
                int iconPadding = l.toPx(4.0f);
                int playMargin = l.toPx(4.0f);
                // The arrow points down: a shaft between x 14 and 23 from y 7 to 19, then a head
                // that widens to x 9 to 29 and ends at (19, 30), in a 38 by 38 box.
                Path p = new Path();
                p.moveTo(14.0f, 7.0f);
                p.lineTo(23.0f, 7.0f);
                p.lineTo(23.0f, 19.0f);
                p.lineTo(29.0f, 19.0f);
                p.lineTo(19.0f, 30.0f);
                p.lineTo(9.0f, 19.0f);
                p.lineTo(14.0f, 19.0f);
                p.close();
                ShapeDrawable prim = new ShapeDrawable(new PathShape(p, 38.0f, 38.0f));
                prim.setIntrinsicHeight(l.toPx(48.0f));
                prim.setIntrinsicWidth(l.toPx(48.0f));
                prim.getPaint().setColor(-1);
                RoundedBackground rb = AdUtils.roundedBackground(-14653729, -14653729, InterstitialStyles.darken(-14653729), l.toPx(1.0f), 0.0f);
                int[] iArr = {-14474461, -13421773};
                GradientDrawable gd = new GradientDrawable(orientation, iArr);
                return new WrappedHelper(InterstitialStyles.createPromoView(context, aiv, l, startStyle, prim, rb, textPadding, iconPadding, playMargin, true, true, gd), 7, url);
            // Kind 1: rectangle button and background drawables whose shaders come from
            // GradientShaderFactory, with index 0 for the button and 1 for the background. The
            // button drawable is wrapped in a state list.
            case 1:
                SizeScale l2 = aiv.computeScale(320, 50);
                AdStyle plainStyle = new AdStyle();
                int imgSize = l2.toPx(50.0f);
                int cropSize = l2.toPx(12.0f);
                ShapeDrawable playIcon = InterstitialStyles.createPlayIcon(-1, l2);
                RectShape buttonShape = new RectShape();
                ShapeDrawable base2 = new ShapeDrawable(buttonShape);
                base2.setShaderFactory(new GradientShaderFactory(typed, 0));
                StateListDrawable buttonBackground = AdUtils.buildStateList(base2);
                RectShape backgroundShape = new RectShape();
                ShapeDrawable base = new ShapeDrawable(backgroundShape);
                base.setShaderFactory(new GradientShaderFactory(typed, 1));
                return new WrappedHelper(InterstitialStyles.createPromoView(context, aiv, l2, plainStyle, playIcon, buttonBackground, imgSize, cropSize, 0, false, true, base), 7, url);
            // Kind 2: only an image, loaded from the resized banner URL, with ImageClickBinder
            // passed to the downloader as the third argument of the load.
            case 2:
                ImageView out = new ImageView(context);
                ImageDownloader dl = ImageDownloader.getInstance();
                ImageClickBinder fallback = new ImageClickBinder(typed, out, aiv);
                synchronized (dl) {
                    dl.load(out, fullUrl, fallback);
                }
                return new WrappedHelper(out, 7, url);
            // Kind 3: the same promo view as kind 0, but every colour comes from the selected
            // theme and the button stroke is a darkened version of the theme's stroke colour.
            case 3:
                SizeScale l3 = aiv.computeScale(320, 50);
                int textPadding2 = l3.toPx(60.0f);
                int iconPadding2 = l3.toPx(12.0f);
                ShapeDrawable playIcon2 = InterstitialStyles.createPlayIcon(currentStyle.iconColor, l3);
                int pressedColor = currentStyle.strokeColor;
                int strokeColor = InterstitialStyles.darken(pressedColor);
                int strokeWidth = l3.toPx(1.0f);
                RoundedBackground rb2 = AdUtils.roundedBackground(currentStyle.fillColor, pressedColor, strokeColor, strokeWidth, 0.0f);
                int[] iArr2 = {currentStyle.gradientStart, currentStyle.gradientEnd};
                GradientDrawable gd2 = new GradientDrawable(orientation, iArr2);
                return new WrappedHelper(InterstitialStyles.createPromoView(context, aiv, l3, currentStyle, playIcon2, rb2, textPadding2, iconPadding2, 0, false, false, gd2), 7, url);
            // Any other kind: a vertical column of an icon image, the title text and a play
            // button, scaled from a 100 by 200 reference.
            default:
                SizeScale l4 = aiv.computeScale(100, 200);
                int textPadding3 = l4.toPx(4.0f);
                int iconPadding3 = l4.toPx(8.0f);
                ImageView imageView = new ImageView(context);
                // This branch loads the creative's image URL, not the resized banner URL.
                ImageDownloader.getInstance().load(imageView, (String) loaded.imageUrl);
                // The icon side is the smallest of a third of the height, half the width and 50
                // dp; for example, width 300 and height 600 give min(200, 150, 50 dp).
                int imageMaxHeight = Math.min(maxHeight / 3, Math.min(width / 2, ConfigHolder.dpToPx(50.0f)));
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(imageMaxHeight, imageMaxHeight);
                imageViewParams.bottomMargin = l4.toPx(16.0f);
                imageViewParams.leftMargin = textPadding3;
                imageViewParams.rightMargin = textPadding3;
                imageViewParams.topMargin = textPadding3;
                ThemedTextView textView = new ThemedTextView(context);
                textView.setText((String) loaded.title);
                // Slots 90 dp wide or narrower allow a fifth line of title text.
                int maxLines = width > ConfigHolder.dpToPx(90.0f) ? 4 : 5;
                textView.setMaxLines(maxLines);
                textView.setTypeface(Typeface.SANS_SERIF);
                textView.setTextSize(16.0f * l4.factor);
                textView.setTextColor(currentStyle.textColor);
                textView.setGravity(17);
                LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(-1, -2);
                textViewParams.leftMargin = textPadding3;
                textViewParams.rightMargin = textPadding3;
                textViewParams.bottomMargin = iconPadding3;
                // A weight of 1 lets the title take the space left between the icon and the
                // button.
                textViewParams.weight = 1.0f;
                int textPadding4 = l4.toPx(8.0f);
                ImageView iv = new ImageView(context);
                iv.setImageDrawable(InterstitialStyles.createPlayIcon(currentStyle.iconColor, l4));
                iv.setPadding(textPadding4, textPadding4, textPadding4, textPadding4);
                int pressedColor2 = currentStyle.strokeColor;
                int strokeColor2 = InterstitialStyles.darken(pressedColor2);
                int strokeWidth2 = l4.toPx(1.0f);
                RoundedBackground rb3 = AdUtils.roundedBackground(currentStyle.fillColor, pressedColor2, strokeColor2, strokeWidth2, 0.0f);
                ConfigHolder.getInstance();
                iv.setBackground(rb3);
                // Only the play button opens the click URL. Taps elsewhere reach the root listener
                // set below.
                iv.setOnClickListener((View.OnClickListener) loaded.clickListener);
                FrameLayout.LayoutParams ivlp = new FrameLayout.LayoutParams(-1, -1);
                ivlp.gravity = 80;
                ivlp.setMargins(textPadding3, iconPadding3, textPadding3, textPadding3);
                FrameLayout fl = new FrameLayout(context);
                fl.addView(iv, ivlp);
                int buttonHeight = l4.toPx(60.0f);
                LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(-1, buttonHeight);
                flp.gravity = 80;
                int[] iArr3 = {currentStyle.gradientStart, currentStyle.gradientEnd};
                GradientDrawable gradientDrawable = new GradientDrawable(orientation, iArr3);
                LinearLayout rootLayout = new LinearLayout(context);
                rootLayout.setOrientation(1);
                rootLayout.setGravity(17);
                ConfigHolder.getInstance();
                rootLayout.setBackground(gradientDrawable);
                rootLayout.addView(imageView, imageViewParams);
                rootLayout.addView(textView, textViewParams);
                rootLayout.addView(fl, flp);
                // Must run after fl.addView, which attaches ivlp to iv; before that,
                // getLayoutParams returns null. The margins read here are therefore the ones set
                // on ivlp.
                ViewGroup.MarginLayoutParams vlp = (ViewGroup.MarginLayoutParams) iv.getLayoutParams();
                // Passes the button and its starting margins (textPadding3, iconPadding3,
                // textPadding3, textPadding3) to the listener that handles taps on the whole
                // layout.
                MarginToggleListener marginListener = new MarginToggleListener(iv, new ActionWrapper(null, 3), vlp.leftMargin, vlp.topMargin, vlp.rightMargin, vlp.bottomMargin);
                rootLayout.setOnClickListener(marginListener);
                return new WrappedHelper(rootLayout, 7, url);
        }
    }
}
