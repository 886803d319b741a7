/*
 * A FrameLayout whose lifecycle calls all go to one BannerController, built lazily from container
 * and settings. Attachment and visibility changes reach the controller's onShow; load, pause and
 * destroy call onDismiss, onHide and onClick. Measuring is left to onResize, and setMeasuredSize
 * is the way back into FrameLayout's own measuring. settings holds the two BannerSize values,
 * chosen before or after the controller exists.
 */
package app.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.BannerController;
import app.ads.InterstitialBuilder;
import app.ads.InterstitialSession;

/**
 * The SDK's banner view. Its settings are taken when it first becomes visible (or on load()); a
 * BannerController then samples, fetches the banner ("ba"), picks a renderer and fills this view
 * at the size it measures. Size defaults to STANDARD (320 x 50 dp).
 */
public class AdView extends FrameLayout {
    public final InterstitialBuilder settings = new InterstitialBuilder();
    public final AdContainer container = new AdContainer(this);
    public BannerController controller;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both dimensions are STANDARD until setBannerSize changes them.
        settings.primaryLoader = BannerSize.STANDARD;
        settings.secondaryLoader = BannerSize.STANDARD;
    }

    public void setBannerSize(BannerSize width, BannerSize height) {
        settings.primaryLoader = width;
        settings.secondaryLoader = height;
    }

    /**
     * Starts the banner at once instead of when it is first shown.
     */
    public void load() {
        // load, pause and destroy each create the controller if needed, so they work even before
        // the view is attached.
        controller().onDismiss();
    }

    public void pause() {
        controller().onHide();
    }

    public void destroy() {
        controller().onClick();
    }

    private BannerController controller() {
        if (controller == null) {
            // Built once; container and settings are this view's own final fields.
            controller = new BannerController(container, new InterstitialSession(settings));
        }
        return controller;
    }

    /**
     * Measures with the given specs, which BannerController has already resolved.
     */
    public static void setMeasuredSize(AdView view, int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure can only be called from inside the class, so this static hook and
        // measureResolved let the controller finish a measure with specs it chose.
        view.measureResolved(widthMeasureSpec, heightMeasureSpec);
    }

    private void measureResolved(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The controller's path must end in a measured size; an onMeasure that sets none makes
        // Android throw during layout.
        controller().onResize(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attachment always creates the controller.
        controller().onShow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility changes only reach an existing controller; they can come before attachment
        // and create none.
        if (controller != null) {
            controller.onShow();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (controller != null) {
            controller.onShow();
        }
    }
}
