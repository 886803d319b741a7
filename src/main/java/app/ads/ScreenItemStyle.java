/*
 * Builds a banner-style row for an AdItem: a title label and a styled subtitle label share the
 * width by weight over a top-to-bottom gradient. All pixel sizes go through the item's SizeScale
 * for a 320 by 50 base. The row, the subtitle and a separately styled action label, which is not
 * added to the row, are handed to InterstitialStyles.wrapWithClickTarget.
 */
package app.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drawable.RoundedBackground;
import app.prefs.ContextInfoBase;
import app.prefs.ConfigHolder;
import app.prefs.ThemedTextView;
import app.util.AdUtils;

public final class ScreenItemStyle implements LayoutFactory {
    public final float weight;
    public final float margin;
    public final float sizeFactor;
    public final Typeface typeface;

    public ScreenItemStyle(Typeface typeface, float weight, float margin, float sizeFactor) {
        this.typeface = typeface;
        this.weight = weight;
        this.margin = margin;
        this.sizeFactor = sizeFactor;
    }

    /**
     * Gives a label the item's fill, pressed and stroke colors as a rounded background, using
     * sizeFactor and margin scaled to pixels, then the shared button styling, 13 sp text scaled by
     * the factor and equal padding on all sides.
     */
    public final void styleTextView(TextView textView, AdItem info, SizeScale sizeScale, int padding) {
        AdStyle style = info.style;
        int pixelValue = sizeScale.toPx(sizeFactor);
        RoundedBackground background = AdUtils.createRoundedBackground(style.fillColor, style.pressedColor, style.strokeColor, pixelValue, sizeScale.toPxFloat(margin));
        ((ContextInfoBase) ConfigHolder.getInstance()).getClass();
        textView.setBackground(background);
        InterstitialStyles.styleButton(textView, info);
        textView.setTextSize(13.0f * sizeScale.factor);
        textView.setPadding(padding, padding, padding, padding);
    }

    @Override
    public final RelativeLayout createLayout(Context context, AdItem info) {
        // Spacing is 4 and text padding 8 in base units, scaled together with the item.
        SizeScale sizeScale = info.computeScale(320, 50);
        int spacing = sizeScale.toPx(4.0f);
        int textPadding = sizeScale.toPx(8.0f);

        TextView contentLabel = new ThemedTextView(context);
        contentLabel.setMaxLines(2);
        contentLabel.setText(info.title);
        contentLabel.setTypeface(typeface);
        contentLabel.setTextSize(13.0f * sizeScale.factor);
        AdStyle style = info.style;
        contentLabel.setTextColor(style.textColor);
        // Gravity 16 is CENTER_VERTICAL.
        contentLabel.setGravity(16);

        // Zero width with weights splits the row: the title takes 1 - weight and the subtitle
        // weight, so weight 0.3 gives 70 percent to the title.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, -1);
        float trailingSpace = 1.0f - weight;
        titleParams.weight = trailingSpace;
        titleParams.leftMargin = textPadding;
        titleParams.rightMargin = textPadding;

        ThemedTextView subtitleLabel = new ThemedTextView(context);
        TextView actionLabel = new TextView(context);
        styleTextView(subtitleLabel, info, sizeScale, spacing);
        styleTextView(actionLabel, info, sizeScale, spacing);

        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(0, -1);
        int heightThreshold = sizeScale.toPx(70.0f);
        // The subtitle fills the row height unless the item is taller than 70 scaled units, when
        // it is capped at that height.
        if (info.height > heightThreshold) {
            int maxHeight = sizeScale.toPx(70.0f);
            subtitleParams.height = maxHeight;
        }
        subtitleParams.weight = this.weight;
        subtitleParams.rightMargin = spacing;
        subtitleParams.gravity = 16;
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{style.gradientStart, style.gradientEnd});

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ((ContextInfoBase) ConfigHolder.getInstance()).getClass();
        row.setBackground(background);
        row.addView(contentLabel, titleParams);
        row.addView(subtitleLabel, subtitleParams);
        // Vertical padding equals spacing; horizontal spacing comes from the label margins.
        row.setPadding(0, spacing, 0, spacing);
        return InterstitialStyles.wrapWithClickTarget(row, subtitleLabel, actionLabel);
    }
}
