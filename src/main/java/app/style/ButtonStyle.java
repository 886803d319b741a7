/*
 * Builds styled ad layouts and also acts as a callback, factory and listener object whose
 * behaviour is chosen by kind. createLayout reads the item's style, title and size and scales
 * dimensions through a SizeScale. It styles two buttons with applyDecoratedStyle or
 * applyTextStyle, adds a label and the first button to a container, and passes both buttons to
 * wrapWithClickTarget. deleteEmojiSpans removes whole y_2 spans around a collapsed cursor. a and d
 * create o0_2 objects, compareState folds two readings from a c_2 into a ScreenSize, and the other
 * interface methods return fixed values or do nothing.
 */
package app.style;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BlurMaskFilter;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.view.Gravity;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji2.text.m_2;
import androidx.emoji2.text.y_2;
import androidx.fragment.app.l0_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.q0_2;

import app.ads.AdItem;
import app.ads.AdStyle;
import app.ads.ArrowDrawable2;
import app.ads.GradientBackground;
import app.ads.InterstitialStyles;
import app.ads.LayoutFactory;
import app.ads.ScreenSize;
import app.ads.SizeScale;

import app.callback.CallbackItem;
import app.callback.ItemCallback;

import k1.k_2;

import app.drawable.RoundedBackground;

import app.events.MessageListener;

import app.extras.ModelExtras;

import app.prefs.ConfigHolder;
import app.prefs.ContextInfoBase;
import app.prefs.ThemedTextView;

import app.tasks.TaskListener;

import app.util.AdUtils;
import e2.c_2;

import app.viewmodel.DefaultViewModel;

import java.util.Arrays;

public class ButtonStyle implements ItemCallback, MessageListener, LayoutFactory, k_2, TaskListener, q0_2 {

    public static ButtonStyle sharedInstance;
    /**
     * Selects the branch taken in createLayout, a and compareState; 15 gives the horizontal row
     * layout, 0 gives l0_2 from a, and 26, 27 and 28 pick compareState rules.
     */
    public int kind;

    public ButtonStyle(int kind) {
        this.kind = kind;
    }

    /**
     * Gives the view a rounded, stroked background from the item's fill, pressed and stroke
     * colours, applies the shared button styling, then sets a 12-unit text size scaled by
     * scale.factor, 8 by 4 padding and a 96 minimum width.
     */
    public static void applyTextStyle(TextView textView, AdItem item, SizeScale scale) {
        AdStyle style = item.style;

        RoundedBackground fill = AdUtils.createRoundedBackground(
                style.fillColor, style.pressedColor, style.strokeColor,
                scale.toPx(1f), scale.toPxFloat(0.5f));
        ((ContextInfoBase) ConfigHolder.getInstance()).getClass();
        textView.setBackground(fill);

        InterstitialStyles.styleButton(textView, item);

        // These sizes are set after styleButton, so they are the values the view ends with.
        textView.setTextSize(12f * scale.factor);
        textView.setPadding(scale.toPx(8f), scale.toPx(4f), scale.toPx(8f), scale.toPx(4f));
        textView.setMinWidth(scale.toPx(96f));
    }

    /**
     * Same as applyTextStyle, but it also draws a blurred shadow behind the fill. The padding is
     * the caller's shadowInset plus the shadow size, so text stays clear of the inset shadow; for
     * example shadowInset 8 and shadowPx 8 give 16 on every side.
     */
    public static void applyDecoratedStyle(TextView textView, AdItem item, SizeScale scale, int shadowInset) {
        float stroke = scale.toPxFloat(0.5f);
        int shadowPx = scale.toPx(4f);
        int padding = shadowInset + shadowPx;

        AdStyle style = item.style;
        RoundedBackground fill = AdUtils.createRoundedBackground(
                style.fillColor, style.pressedColor, style.strokeColor,
                scale.toPx(1.4f), stroke);

        // Blurred outer shadow drawn beneath the rounded fill
        ShapeDrawable shadow = new PaintDrawable();
        // OUTER blur paints only outside the shape's edge, so the shadow shows around the fill
        // rather than under it.
        shadow.getPaint().setMaskFilter(new BlurMaskFilter(shadowPx, BlurMaskFilter.Blur.OUTER));
        // As an ARGB colour, Integer.MIN_VALUE is 0x80000000, which is black at about half alpha.
        shadow.getPaint().setColor(Integer.MIN_VALUE);

        // The shadow is the first layer, so the fill is drawn over it. Insetting by shadowPx on
        // every side leaves room inside the bounds for the blur.
        InsetDrawable background = new InsetDrawable(new LayerDrawable(new Drawable[]{shadow, fill}), shadowPx);

        ((ContextInfoBase) ConfigHolder.getInstance()).getClass();
        textView.setBackground(background);

        InterstitialStyles.styleButton(textView, item);

        textView.setTextSize(13f * scale.factor);
        textView.setPadding(padding, padding, padding, padding);
        textView.setMinHeight(scale.toPx(40f));
    }

    /**
     * Starts the path at the first point and draws one straight segment to the second point; the
     * parameter names do not match that order.
     */
    public static Path linePath(float endX, float endY, float startX, float startY) {
        Path path = new Path();
        path.moveTo(endX, endY);
        path.lineTo(startX, startY);
        return path;
    }

    /**
     * Returns true only after deleting text. This needs non-null text and connection, non-negative
     * lengths, and a selection that exists and is collapsed to a cursor. It finds the range
     * covering beforeLength units before the cursor and afterLength after it, counted in chars or
     * code points. If any y_2 spans overlap that range, it deletes the union of the range and
     * those spans. Otherwise nothing changes and it returns false.
     */
    public static boolean deleteEmojiSpans(InputConnection conn, Editable text, int beforeLength, int afterLength, boolean inCodePoints) {
        // Reading the static field makes sure m_2 is initialized
        Object ignored = m_2.i;
        if (text != null && conn != null && beforeLength >= 0 && afterLength >= 0) {
            int selStart = Selection.getSelectionStart(text);
            int selEnd = Selection.getSelectionEnd(text);
            if (selStart != -1 && selEnd != -1) {
                // A real selection, not a cursor, is never handled here.
                if (selStart != selEnd) {
                    return false;
                } else {
                    int start;
                    int count;
                    if (inCodePoints) {
                        // Walk back over the requested number of code points
                        int remaining = Math.max(beforeLength, 0);
                        int len = text.length();
                        boolean surr = false;
                        start = -1;
                        // A cursor outside 0..length leaves start at -1, which makes the method
                        // return false later.
                        if (selStart >= 0 && len >= selStart && remaining >= 0) {
                            int index = selStart;
                            while (true) {
                                if (remaining == 0) {
                                    start = index;
                                    break;
                                }

                                --index;
                                // Reaching the start of the text ends the walk at 0, unless a low
                                // surrogate was passed without its high half, which counts as
                                // malformed.
                                if (index < 0) {
                                    start = surr ? -1 : 0;
                                    break;
                                }

                                char c = text.charAt(index);
                                // surr means a low surrogate was just passed. The char before it
                                // must be a high surrogate to complete one code point; otherwise
                                // the walk stops with start still -1. Example: "a😀" with the
                                // cursor at 3 and beforeLength 1 passes the low surrogate at 2 and
                                // the high one at 1, giving start 1.
                                if (surr) {
                                    if (!Character.isHighSurrogate(c)) {
                                        break;
                                    }
                                    surr = false;
                                    --remaining;
                                } else if (Character.isSurrogate(c)) {
                                    if (Character.isHighSurrogate(c)) {
                                        break;
                                    }

                                    surr = true;
                                } else {
                                    --remaining;
                                }
                            }
                        }

                        // Walk forward over the requested number of code points
                        int remainingAfter = Math.max(afterLength, 0);
                        int length = text.length();
                        surr = false;
                        // count holds an end offset, not a length.
                        count = -1;
                        if (selEnd >= 0 && length >= selEnd && remainingAfter >= 0) {
                            int index = selEnd;
                            while (true) {
                                if (remainingAfter == 0) {
                                    count = index;
                                    break;
                                }

                                // Reaching the end of the text is valid unless a high surrogate is
                                // still waiting for its low half.
                                if (index >= length) {
                                    count = surr ? -1 : length;
                                    break;
                                }

                                char c = text.charAt(index);
                                // After a high surrogate, the next char must be its low half; only
                                // then does the pair count as one code point.
                                if (surr) {
                                    if (!Character.isLowSurrogate(c)) {
                                        break;
                                    }
                                    surr = false;
                                    ++index;
                                    --remainingAfter;
                                } else if (Character.isSurrogate(c)) {
                                    // A low surrogate with no high surrogate before it is
                                    // malformed and stops the walk with count at -1.
                                    if (Character.isLowSurrogate(c)) {
                                        break;
                                    }

                                    ++index;
                                    surr = true;
                                } else {
                                    ++index;
                                    --remainingAfter;
                                }
                            }
                        }

                        // Either walk hitting a broken surrogate pair or an out-of-range index
                        // cancels the whole deletion.
                        if (start == -1 || count == -1) {
                            return false;
                        }
                    } else {
                        // In char mode the offsets are only clamped; for example cursor 2 with
                        // beforeLength 5 gives start 0.
                        start = Math.max(selStart - beforeLength, 0);
                        count = Math.min(selEnd + afterLength, text.length());
                    }

                    // Only spans that overlap [start, count) matter; when there are none, the
                    // method deletes nothing.
                    y_2[] spans = text.getSpans(start, count, y_2.class);
                    if (spans != null && spans.length > 0) {
                        int deleteStart = start;
                        int deleteEnd = count;
                        // Widens the range to cover each span completely, so no span is cut in
                        // half. For example, range [3, 4) with a span at [1, 5) becomes [1, 5).
                        for (y_2 span : spans) {
                            int st = text.getSpanStart(span);
                            int en = text.getSpanEnd(span);
                            deleteStart = Math.min(st, deleteStart);
                            deleteEnd = Math.max(en, deleteEnd);
                        }

                        deleteStart = Math.max(deleteStart, 0);
                        deleteEnd = Math.min(deleteEnd, text.length());
                        // The batch edit groups the deletion so the editor gets a single update.
                        conn.beginBatchEdit();
                        text.delete(deleteStart, deleteEnd);
                        conn.endBatchEdit();
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Copies size bytes from start. Arrays.copyOfRange pads with zeros past the end of original
     * and throws when start is negative or larger than the array length.
     */
    @Override
    public byte[] a(byte[] original, int start, int size) {
        return Arrays.copyOfRange(original, start, size + start);
    }

    @Override
    public void onItemChanged(CallbackItem action, boolean state) {
    }

    @Override
    public RelativeLayout createLayout(Context context, AdItem item) {
        AdStyle style = item.style;
        String text = item.title;
        // Kind 15 sizes its children from the item's width, and every other kind uses its height.
        int maxWidth = this.kind == 15 ? item.width : item.height;

        switch (this.kind) {
            case 15: {
                SizeScale scale = item.computeScale(320, 50);

                int pad = scale.toPx(4.0f);
                int topPadding = scale.toPx(10f);
                // Half the available size is passed to ArrowDrawable2. With arrowSize, it gives
                // lineWidth; for example 300 and 20 give 150 and 190.
                int childMax = maxWidth / 2;
                int arrowSize = scale.toPx(16f);
                int lineWidth = (arrowSize * 2) + childMax;

                ThemedTextView label = new ThemedTextView(context);
                label.setMaxLines(2);
                label.setText(text);
                label.setTextSize(13f * scale.factor);
                label.setTextColor(style.textColor);
                label.setTypeface(Typeface.SERIF);
                label.setGravity(Gravity.CENTER_VERTICAL);

                // Width 0 with a weight makes the row split its space 2 to 1 between label and
                // button. The label's height fills the row.
                LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                labelLp.weight = 2f;
                // The button's right margin copies this value, so the label and button sit at the
                // same distance from their outer edges.
                labelLp.leftMargin = topPadding + arrowSize;
                labelLp.rightMargin = pad;

                ThemedTextView primary = new ThemedTextView(context);
                // secondary is styled like primary but never added to the container; it reaches
                // the result only through wrapWithClickTarget.
                TextView secondary = new TextView(context);

                applyDecoratedStyle(primary, item, scale, pad);
                applyDecoratedStyle(secondary, item, scale, pad);

                LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                buttonLp.weight = 1f;
                buttonLp.gravity = Gravity.CENTER_VERTICAL;
                buttonLp.rightMargin = labelLp.leftMargin;

                ArrowDrawable2 rightPointer = new ArrowDrawable2(item, arrowSize, topPadding, lineWidth, childMax);

                GradientDrawable baseFill = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{style.gradientStart, style.gradientEnd});
                // The gradient is the bottom layer and ArrowDrawable2 is painted over it.
                LayerDrawable layered = new LayerDrawable(new Drawable[]{baseFill, rightPointer});

                LinearLayout container = new LinearLayout(context);
                container.setOrientation(LinearLayout.HORIZONTAL);

                ((ContextInfoBase) ConfigHolder.getInstance()).getClass();
                container.setBackground(layered);
                container.setPadding(0, pad, 0, pad);

                container.addView(label, labelLp);
                container.addView(primary, buttonLp);

                return InterstitialStyles.wrapWithClickTarget(container, primary, secondary);
            }
            default: {
                SizeScale scale = item.computeScale(320, 50);

                int pad = scale.toPx(2.0f);
                int inset = scale.toPx(4f);
                // Centres an 80-unit block along maxWidth, but never goes below the 4-unit inset.
                // For example maxWidth 250 with toPx(80) = 160 gives 45, while maxWidth 150 gives
                // -5, which becomes the inset.
                int top = (maxWidth - scale.toPx(80f)) / 2;
                if (top <= inset) {
                    top = inset;
                }

                ThemedTextView label = new ThemedTextView(context);
                label.setMaxLines(1);
                label.setText(text);
                label.setTextSize(13 * scale.factor);
                label.setTextColor(style.textColor);
                label.setGravity(Gravity.CENTER_HORIZONTAL);

                LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                labelLp.bottomMargin = pad;

                ThemedTextView primary = new ThemedTextView(context);
                TextView secondary = new TextView(context);

                applyTextStyle(primary, item, scale);
                applyTextStyle(secondary, item, scale);

                // A height of 0 with weight 1 makes the button take the vertical space left after
                // the label.
                LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                buttonLp.weight = 1f;
                buttonLp.gravity = Gravity.CENTER_HORIZONTAL;

                int endColor = style.gradientEnd;
                // For example 0xFF808080 becomes 0xFF797979: each channel of 128 times 0.95 is
                // 121.6, truncated to 121. Alpha is kept unchanged.
                if (endColor == style.gradientStart) {
                    // Same colour at both ends: darken each RGB channel by 5% for the end colour
                    endColor = (endColor & 0xFF000000)
                            | (((int) ((style.gradientStart & 0xFF0000) * 0.95)) & 0xFF0000)
                            | (((int) ((style.gradientStart & 0xFF00) * 0.95)) & 0xFF00)
                            | (((int) ((style.gradientStart & 0xFF) * 0.95)) & 0xFF);
                }

                GradientBackground drawable = new GradientBackground(style.gradientStart, endColor, item, scale);

                LinearLayout container = new LinearLayout(context);
                container.setGravity(Gravity.CENTER);
                container.setOrientation(LinearLayout.VERTICAL);

                ((ContextInfoBase) ConfigHolder.getInstance()).getClass();
                container.setBackground(drawable);
                // top pads both the top and the bottom, so the content stays centred.
                container.setPadding(inset, top, inset, top);

                container.addView(label, labelLp);
                container.addView(primary, buttonLp);

                return InterstitialStyles.wrapWithClickTarget(container, primary, secondary);
            }
        }
    }

    /**
     * Every kind ends in a(cls); extras is not read.
     */
    @Override
    public o0_2 d(Class cls, ModelExtras extras) {
        switch (this.kind) {
            case 0:
                return a(cls);
            default:
                return a(cls);
        }
    }

    @Override
    public void onMessage(String text) {
    }

    /**
     * Returns the same array it was given, without copying.
     */
    public InputFilter[] passthroughFilters(InputFilter[] filters) {
        return filters;
    }

    /**
     * Reads the signatures of an installed package through GET_SIGNATURES; the PackageManager
     * throws NameNotFoundException when the package is absent.
     */
    public Signature[] getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public boolean isSelectable(CallbackItem action) {
        return false;
    }

    /**
     * Reads src.a and src.c and records in densityDpi which of them dominates, as 1, -1 or 0,
     * using a different rule for each kind.
     */
    public ScreenSize compareState(Context context, c_2 src) {
        switch (this.kind) {
            case 26: {
                ScreenSize r = new ScreenSize(3);
                // Kind 26 gives 1 when c(context, true) is non-zero, else -1 when a(context) is
                // non-zero. If both are zero, densityDpi keeps the value the constructor gave it.
                r.heightDp = src.c(context, true);
                if (r.heightDp != 0) {
                    r.densityDpi = 1;
                } else if ((r.widthDp = src.a(context)) != 0) {
                    r.densityDpi = -1;
                }
                return r;
            }
            case 27: {
                ScreenSize compareState = new ScreenSize(3);
                // Kind 27 reads only c(context, false) and reports 1 if it is non-zero, else 0.
                compareState.heightDp = src.c(context, false);
                if (compareState.heightDp == 0) {
                    compareState.densityDpi = 0;
                } else {
                    compareState.densityDpi = 1;
                }
                return compareState;
            }
            case 28: {
                ScreenSize r = new ScreenSize(3);
                // When a returns zero, the second reading uses c with true instead of false.
                r.widthDp = src.a(context);
                if (r.widthDp != 0) {
                    r.heightDp = src.c(context, false);
                } else {
                    r.heightDp = src.c(context, true);
                }

                if (r.widthDp != 0 || r.heightDp != 0) {
                    // Equal non-zero readings give -1 here but 1 in the default branch. For
                    // example, widthDp 5 and heightDp 5 give -1 for kind 28 and 1 otherwise.
                    if (r.widthDp < r.heightDp) {
                        r.densityDpi = 1;
                    } else {
                        r.densityDpi = -1;
                    }
                    return r;
                }
                // Both readings being zero always gives 0.
                r.densityDpi = 0;
                return r;
            }
            default: {
                ScreenSize r = new ScreenSize(3);
                r.widthDp = src.a(context);
                if (r.widthDp != 0) {
                    r.heightDp = src.c(context, false);
                } else {
                    r.heightDp = src.c(context, true);
                }
                if (r.widthDp != 0 || r.heightDp != 0) {
                    if (r.heightDp >= r.widthDp) {
                        r.densityDpi = 1;
                    } else {
                        r.densityDpi = -1;
                    }
                    return r;
                }
                r.densityDpi = 0;
                return r;
            }
        }
    }

    @Override
    public void release() {
    }

    public void setEnabled(boolean enabled) {
    }

    public void setAllCaps(boolean allCaps) {
    }

    @Override
    public void onEvent(int event, Object data) {
    }

    public ButtonStyle(int kind, int unused) {
        // Keeps 16 and 20 and maps every other kind to 15, so (3, 0) ends with kind 15. The second
        // argument is ignored.
        this(kind != 16 ? (kind != 20 ? 15 : 20) : 16, null);
    }

    @Override
    public o0_2 a(Class cls) {
        switch (this.kind) {
            case 0:
                return new l0_2(true);
            default:
                return new DefaultViewModel();
        }
    }

    public ButtonStyle(int kind, Object unusedArg) {
        this.kind = kind;
    }
}
