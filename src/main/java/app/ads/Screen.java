/*
 * Base for ad screens hosted by an AdDialogHost: the host drives the lifecycle hooks, which
 * default to doing nothing, while the static helpers style the card and report dismissal. Each
 * screen gets a light-themed context over the host activity. Dismissal is delivered to
 * CallbackRegistry at most once per screen, and only once the host is finishing; close() asks the
 * host to close only when it is not already finishing.
 */
package app.ads;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.border.BorderStyle;
import app.prefs.AndroidUtils;
import app.prefs.ContextInfoBase;
import app.prefs.ConfigHolder;

import java.util.List;

public abstract class Screen {
    public final AdDialogHost host;
    public final ContextThemeWrapper themedContext;
    public boolean dismissed;

    public Screen(AdDialogHost host) {
        this.host = host;
        Activity baseContext = host.getActivity();
        List screenTypes = AdsUtils.screenTypes;
        ContextThemeWrapper themed = new ContextThemeWrapper(baseContext, android.R.style.Theme_DeviceDefault_Light);
        themedContext = themed;
        // getScreenName is an abstract call made from this constructor, so subclass overrides run
        // before their own fields are assigned and must not depend on them.
        String screenName = getScreenName();
    }

    // Frames the content with the configured border, or rounds its own background, and pads it by screen size
    public static RelativeLayout wrapInCard(View content) {
        // Content is at least 288 dp wide whichever path styles it.
        int minWidth = ConfigHolder.dpToPx(288.0f);
        content.setMinimumWidth(minWidth);
        content.getContext();
        BorderStyle borderStyle = (BorderStyle) BorderConfig.getInstance().value;
        FrameLayout framedView = null;
        // Border path: content sits inset by the border width on every side so the stroke drawn on
        // the frame stays visible, and corners round to a quarter of that width, e.g. an 8 px
        // border gives 2 px corners.
        if (borderStyle != null && borderStyle != BorderStyle.NONE) {
            content.getContext();
            int borderColor = BorderConfig.getInstance().borderColor;
            int borderWidth = ConfigHolder.dpToPx(borderStyle.widthDp);
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(-1, -1);
            frameParams.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
            GradientDrawable borderDrawable = new GradientDrawable();
            borderDrawable.setStroke(borderWidth, borderColor);
            float cornerRadius = borderWidth / 4.0f;
            borderDrawable.setCornerRadius(cornerRadius);
            FrameLayout frame = new FrameLayout(content.getContext());
            ((ContextInfoBase) ConfigHolder.getInstance()).getClass();
            frame.setBackground(borderDrawable);
            frame.addView(content, frameParams);
            framedView = frame;
        }
        if (framedView != null) {
            content = framedView;
        } else {
            // No border: only the first layer of a layered background is styled.
            Drawable contentBackground = content.getBackground();
            if (contentBackground instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) contentBackground;
                if (layerDrawable.getNumberOfLayers() > 0) {
                    contentBackground = layerDrawable.getDrawable(0);
                }
            }
            // A plain color becomes a GradientDrawable of the same color, since ColorDrawable
            // takes no corner radius; this replaces the whole background, so other layers are not
            // kept.
            if (contentBackground instanceof ColorDrawable) {
                GradientDrawable colored = new GradientDrawable();
                int fillColor = ((ColorDrawable) contentBackground).getColor();
                colored.setColor(fillColor);
                ((ContextInfoBase) ConfigHolder.getInstance()).getClass();
                content.setBackground(colored);
                contentBackground = colored;
            }
            if (contentBackground instanceof GradientDrawable) {
                GradientDrawable gradient = (GradientDrawable) contentBackground;
                float radiusPx = ConfigHolder.dpToPx(2.0f);
                gradient.setCornerRadius(radiusPx);
            }
        }
        // Outer padding is 32 dp on tablets, 16 dp when the smallest screen width is at least 360
        // dp, else 8 dp; a 320 dp phone gets 8 dp.
        boolean tablet = AndroidUtils.isTablet(content.getContext());
        float dp;
        if (tablet) {
            dp = 32.0f;
        } else if (content.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 360) {
            dp = 16.0f;
        } else {
            dp = 8.0f;
        }
        int padding = ConfigHolder.dpToPx(dp);
        RelativeLayout wrapper = AdsUtils.wrapInLayout(content, null);
        wrapper.setPadding(padding, padding, padding, padding);
        return wrapper;
    }

    public static void reportDismissed(Screen screen) {
        // The dismissed flag keeps repeated calls from delivering DISMISSED twice; a host that is
        // not finishing yet reports nothing and can be reported later.
        boolean alreadyReported = screen.dismissed;
        if (!alreadyReported) {
            AdDialogHost host = screen.host;
            boolean finishing = host.isFinishing();
            if (finishing) {
                screen.dismissed = true;
                int aid = getAid(host);
                CallbackRegistry.deliver(aid, AdState.DISMISSED);
            }
        }
    }

    public static int getAid(AdDialogHost host) {
        // Returns -1 when the arguments lack aid; the host must have arguments, as the bundle is
        // used without a null check.
        Bundle args = host.getArguments();
        return args.getInt("aid", -1);
    }

    public boolean isAppPopup() {
        return this instanceof AppPopupScreen;
    }

    public View getExtraView() {
        return null;
    }

    public void restoreState(Bundle savedInstance) {
    }

    public void saveState(Bundle outState) {
    }

    public void onDestroy() {
    }

    public void onShown() {
    }

    public void onPause() {
    }

    /**
     * Subclasses report readiness; the default false makes ScreenHolder treat the screen as
     * inactive unless it is an app popup.
     */
    public boolean isReady() {
        return false;
    }

    public abstract View createView(Bundle arguments, Bundle savedInstanceState);

    public abstract String getScreenName();

    public void onHide() {
    }

    public void close() {
        boolean finishing = host.isFinishing();
        if (!finishing) {
            host.close();
        }
    }
}
