/*
 * Shared visual resources for promo and interstitial views: fixed tables of fonts and color
 * themes, a vector icon built from a path, and methods that assemble and style promo rows and
 * buttons from Android views. All methods are static. The factories build fresh views and
 * drawables on each call, while styleButton changes the TextView it is given; the only shared
 * state is the constant tables.
 */
package app.ads;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.prefs.ImageDownloader;
import app.prefs.ThemedTextView;
import app.style.ButtonStyle;
import app.ui.ViewClickListener;

public abstract class InterstitialStyles {
    public static final ViewHelper defaultTheme = new ViewHelper(16, null);
    public static final LayoutFactory[] fontStyles = {new ScreenItemStyle(Typeface.DEFAULT, 0.33333334f, 1.0f, 1.0f), new ScreenItemStyle(Typeface.SERIF, 0.3f, 0.5f, 1.5f), new ButtonStyle(15, 0), new ButtonStyle(16, 0)};
    public static final TypedRequest defaultStyle = new TypedRequest(4, null);
    /**
     * Fourteen themes, each built from eight int arguments; createPromoView and styleButton read
     * textColor and playTextColor from whichever theme they are handed.
     */
    public static final AdStyle[] colorThemes = {new AdStyle(-12303292, -15658735, -1118482, -12207149, -12736838, -1, -1, -10967038), new AdStyle(-1, -1118482, -13421773, -12207149, -12736838, -1, -1, -10967038), new AdStyle(-2565928, -2565928, -13421773, -10967038, -10967038, -1, -1, -10967038), new AdStyle(-13224394, -13224394, -1, -16738603, -16738603, 0, -1, -37373), new AdStyle(-16738603, -16738603, -1, -2796288, -2796288, -1, -1, -10967038), new AdStyle(-1, -1, -16777216, -10967038, -10967038, -1, -1, -37373), new AdStyle(-34304, -2135038, -1, -2031540, -2031540, -1, -1, -13824), new AdStyle(-5869824, -4223184, -1, -22016, -22016, -1, -1, -12173), new AdStyle(-5895168, -4244944, -1, -60672, -60672, -1, -1, -4105646), new AdStyle(-16744682, -14314952, -1, -15897058, -15897058, -1, -1, -13049514), new AdStyle(-15252318, -13876104, -1, -16308633, -16308633, -1, -1, -10057779), new AdStyle(-12384921, -10868616, -1, -9695070, -9695070, -1, -1, -6004531), new AdStyle(-1710619, -3618873, -12435134, -1, -1, -1, -12435134, -3223858), new AdStyle(-1, -1, -12435134, -856091, -856091, -4609383, -12435134, -1645868)};
    public static final int[] typedIndexes = {3};

    /**
     * Draws on an 88-unit square that PathShape scales to the drawable's bounds, with intrinsic
     * width and height both scale.toPx(44). Because arcTo is called without forceMoveTo, each arc
     * is first joined by a straight line from the current point; for example, the first arc adds
     * the segment (0,24) to (22,24).
     */
    public static ShapeDrawable createPlayIcon(int color, SizeScale scale) {
        Path path = new Path();
        RectF rect = new RectF();
        path.moveTo(0.0f, 24.0f);
        rect.set(22.0f, 2.0f, 66.0f, 46.0f);
        path.arcTo(rect, 180.0f, 180.0f);
        // Second contour: the right edge runs from (88,24) down into the bottom-right rounded
        // corner, across to the bottom-left corner and up to (0,24); close() then returns to
        // (88,24), the point of the last moveTo.
        path.moveTo(88.0f, 24.0f);
        rect.set(78.0f, 78.0f, 88.0f, 88.0f);
        path.arcTo(rect, 0.0f, 90.0f);
        rect.set(0.0f, 78.0f, 10.0f, 88.0f);
        path.arcTo(rect, 90.0f, 90.0f);
        path.lineTo(0.0f, 24.0f);
        path.close();
        // This smaller arc runs the opposite way round from the first top arc, so under the
        // default winding fill the area between the two arcs stays filled and the inside of the
        // smaller one is left empty.
        rect.set(30.0f, 10.0f, 58.0f, 38.0f);
        path.arcTo(rect, 0.0f, -180.0f);
        path.close();
        path.moveTo(32.0f, 40.0f);
        path.lineTo(32.0f, 73.0f);
        path.lineTo(61.0f, 56.5f);
        path.close();
        ShapeDrawable shapeDrawable = new ShapeDrawable(new PathShape(path, 88.0f, 88.0f));
        shapeDrawable.setIntrinsicHeight(scale.toPx(44.0f));
        shapeDrawable.setIntrinsicWidth(scale.toPx(44.0f));
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    /**
     * Builds a promo row in a RelativeLayout. On the left sit the icon and text block, with a
     * right margin of playWidth. On the right a play column is pinned to the right edge and
     * centred vertically; rules 11 and 15 are ALIGN_PARENT_RIGHT and CENTER_VERTICAL. All sizes go
     * through scale.
     */
    public static RelativeLayout createPromoView(Context context, PromoItem adData, SizeScale scale, AdStyle adStyle, ShapeDrawable shapeDrawable, Drawable drawable, int playWidth, int iconPadding, int playMargin, boolean hasVideoThumbnail, boolean isPromotedVideo, Drawable background) {
        int px4 = scale.toPx(4.0f);
        int px8 = scale.toPx(8.0f);
        int px50 = scale.toPx(50.0f);
        int px42 = scale.toPx(42.0f);
        ImageView imageView = new ImageView(context);
        ImageDownloader.getInstance().load(imageView, (String) adData.promoContent.imageUrl);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(px42, px42);
        imgParams.gravity = 16;
        imgParams.rightMargin = px8;
        ThemedTextView titleTextView = new ThemedTextView(context);
        titleTextView.setMaxLines(1);
        if (isPromotedVideo) {
            // Style 1 is Typeface.BOLD, applied to the title of promoted videos only.
            titleTextView.setTypeface(titleTextView.getTypeface(), 1);
        }
        titleTextView.setText((String) adData.promoContent.title);
        // With a video thumbnail the text shrinks and the subtitle may wrap to two lines; at
        // scale.factor 1.5, for example, the title is 19.5 instead of 24 and the subtitle 15
        // instead of 19.5.
        titleTextView.setTextSize((hasVideoThumbnail ? 13.0f : 16.0f) * scale.factor);
        titleTextView.setTextColor(adStyle.textColor);
        ThemedTextView subTextView = new ThemedTextView(context);
        subTextView.setMaxLines(hasVideoThumbnail ? 2 : 1);
        subTextView.setText((String) adData.promoContent.subtitle);
        subTextView.setTextSize((hasVideoThumbnail ? 10.0f : 13.0f) * scale.factor);
        subTextView.setTextColor(adStyle.textColor);
        LinearLayout linearLayout = new LinearLayout(context);
        // Orientation 1 is VERTICAL; -2 and -1 in the layout params are WRAP_CONTENT and
        // MATCH_PARENT, and gravity 16 is CENTER_VERTICAL.
        linearLayout.setOrientation(1);
        linearLayout.addView(titleTextView);
        linearLayout.addView(subTextView);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        textLayoutParams.gravity = 16;
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(0);
        linearLayout2.setPadding(px4, px4, px4, px4);
        linearLayout2.addView(imageView, imgParams);
        linearLayout2.addView(linearLayout, textLayoutParams);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        linearLayoutParams.rightMargin = playWidth;
        // Taken off both sides of the play icon.
        int twiceMargin = playMargin * 2;
        String language = context.getResources().getConfiguration().locale.getLanguage();
        // Hidden label next to the play icon; shown when the row is clicked.
        TextView subtitleTextView = new TextView(context);
        subtitleTextView.setText(LocalizedStrings.get(LocalizedStrings.INSTALL, language));
        subtitleTextView.setTextSize(scale.factor * 16.0f);
        subtitleTextView.setTextColor(adStyle.playTextColor);
        subtitleTextView.setMaxLines(1);
        subtitleTextView.setVisibility(View.GONE);
        subtitleTextView.setPadding(scale.toPx(16.0f), 0, scale.toPx(8.0f), 0);
        ImageView imageView2 = new ImageView(context);
        imageView2.setImageDrawable(shapeDrawable);
        imageView2.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // Example: playWidth 120 with playMargin 10 gives an icon 100 wide, and 50 dp minus
        // 20 high.
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(playWidth - twiceMargin, px50 - twiceMargin));
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(0);
        linearLayout3.setGravity(16);
        linearLayout3.addView(subtitleTextView);
        linearLayout3.addView(imageView2);
        // Clicking the text side goes to a ViewClickListener holding the hidden label and the play
        // column; clicking the play column runs the promo's own click listener.
        linearLayout2.setOnClickListener(new ViewClickListener(subtitleTextView, new ActionWrapper(linearLayout3, 3), 2));
        linearLayout3.setOnClickListener((View.OnClickListener) adData.promoContent.clickListener);
        linearLayout3.setBackground(drawable);
        // With a positive playMargin the column wraps its content; otherwise it fills the parent
        // height.
        RelativeLayout.LayoutParams playLayoutParams = new RelativeLayout.LayoutParams(-2, playMargin > 0 ? -2 : -1);
        playLayoutParams.addRule(11);
        playLayoutParams.addRule(15);
        playLayoutParams.leftMargin = playMargin;
        playLayoutParams.rightMargin = playMargin;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackground(background);
        relativeLayout.addView(linearLayout2, linearLayoutParams);
        relativeLayout.addView(linearLayout3, playLayoutParams);
        return relativeLayout;
    }

    /**
     * Puts layout inside a new RelativeLayout that it fills, and gives layout a click listener
     * holding both text views, the wrapper and an ActionWrapper over the wrapper. Because layout
     * now has a parent, the caller must add the returned wrapper to its own parent rather than
     * layout.
     */
    public static RelativeLayout wrapWithClickTarget(LinearLayout layout, ThemedTextView titleTextView, TextView subtitleTextView) {
        RelativeLayout wrapped = new RelativeLayout(layout.getContext());
        wrapped.addView(layout, new RelativeLayout.LayoutParams(-1, -1));
        layout.setOnClickListener(new ViewClickListener(subtitleTextView, titleTextView, wrapped, new ActionWrapper(wrapped, 3)));
        return wrapped;
    }

    /**
     * Styles an existing TextView as the action button: up to two lines, centred (gravity 17),
     * bold, coloured with the item's playTextColor and wired to the item's click listener.
     */
    public static void styleButton(TextView textView, AdItem adData) {
        textView.setMaxLines(2);
        textView.setGravity(17);
        textView.setTextColor(adData.style.playTextColor);
        textView.setText(adData.description);
        textView.setTypeface(Typeface.defaultFromStyle(1));
        textView.setOnClickListener(adData.clickListener);
    }

    // Scales each color channel to two thirds and makes the result fully opaque.
    public static int darken(int color) {
        // Each channel is masked in place before it is multiplied, and the floor division keeps it
        // inside its own byte once masked again; for example, 0x336699 gives 0xFF224466 (0x33 to
        // 0x22, 0x66 to 0x44, 0x99 to 0x66), and any input alpha is dropped.
        return ((color & 255) * 2 / 3) & 255 | ((((color & 16711680) * 2) / 3) & 16711680) | 0xff000000 | ((((color & 65280) * 2) / 3) & 65280);
    }
}
