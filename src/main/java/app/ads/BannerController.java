/*
 * Drives a banner AdContainer through its slider callbacks. onDismiss, or onShow on first
 * visibility, starts a one-time readiness check. onResize measures the view from the listener's
 * two BannerSize settings and then, outside edit mode, posts layoutRunnable; in edit mode it calls
 * updateSizeIfChanged directly. On a size change sizeProvider is asked for a WrappedHelper whose
 * view replaces the container's children, and reportImpression logs that helper's string once
 * while the banner is visible. initStarted and hasReported only ever go from false to true here.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.banner.AdContainer;
import app.banner.AdView;
import app.banner.BannerSize;
import app.prefs.AndroidUtils;
import app.prefs.ConfigHolder;
import app.prefs.ProbeSetting;
import app.ui.WrappedHelper;
import app.util.AdUtils;

public final class BannerController implements SliderCallback {
        public boolean isLoading;
        public boolean initStarted;
        public AdSizeResolver sizeProvider;
        public WrappedHelper ad;
        public final InterstitialSession listener;
        public final androidx.activity.TaskRunner layoutRunnable = new androidx.activity.TaskRunner(this,7);
        public final StateUpdater loadCallback = new StateUpdater(this,1);
        public final AdContainer container;
        public int width;
        public boolean hasReported;
        public int height;

        /**
         * In edit mode the density is copied from the view's resources into ConfigHolder.density
         * when the controller is built.
         */
        public BannerController(AdContainer container, InterstitialSession listener) {
                this.container = container;
                this.listener = listener;
                if (container.view.isInEditMode()) {
                        Resources resources = container.view.getContext().getResources();
                        if (resources != null) {
                                ConfigHolder.density = resources.getDisplayMetrics().density;
                        }
                }
        }

        @Override
        public final void onShow() {
                // After initialization only the impression check runs; before it, the first show
                // while visible or in edit mode starts initialization through onDismiss.
                if (initStarted) {
                        reportImpression();
                } else if (container.isVisible() || container.view.isInEditMode()) {
                        onDismiss();
                }
        }

        @Override
        public final void onHide() {
                WrappedHelper ad = this.ad;
                if (ad != null) {
                        ad.clearState();
                }
        }

        @Override
        public final void onClick() {
                WrappedHelper ad = this.ad;
                if (ad != null) {
                        ad.release();
                }
        }

        @Override
        public final void onDismiss() {
                // isLoading blocks re-entry; the initialization branch leaves it true, so later
                // calls return here while it stays true.
                if (isLoading) return;
                isLoading = true;
                if (initStarted) {reportImpression();
                // Enables the listener exactly when a size provider exists.
                listener.setEnabled(sizeProvider != null);
                isLoading = false;
                } else {
                        initStarted = true;
                        StateUpdater callback = new StateUpdater(this,0);
                        // Edit mode and emulators skip the sample check and report true; a probe
                        // value of -1 reports false without running it; otherwise SampleCheckTask
                        // decides and hands its result to the callback.
                        if (!container.view.isInEditMode()
                                && !AdsSession.current.isEmulator()) {
                                if (((Integer) ProbeSetting.probeValue.get()).intValue() == -1) {
                                        callback.accept(false);
                                } else {
                                        new SampleCheckTask(this, callback).start(new Void[0]);
                                }
                        } else {
                                callback.accept(true);
                        }
                }
        }

        public final void updateSizeIfChanged() {
                        int newWidth = container.view.getMeasuredWidth();
                        int newHeight = container.view.getMeasuredHeight();
                        // Rebuilds the banner only when the measured size differs from the cached
                        // one, so repeated layout passes at the same size keep the current view.
                        if (width != newWidth || height != newHeight) {
                                width = newWidth;
                                height = newHeight;
                                updateBannerView();
                        }
                }

        /**
         * A null provider or a null resolved helper empties the container; otherwise the helper's
         * pendingExperiments must be a View.
         */
        public final void updateBannerView() {ad = sizeProvider == null
                        ? null
                        : sizeProvider.resolveSize(width, height);

                if (ad == null) {container.view.removeAllViews();return;}
                View adView = (View) ad.pendingExperiments;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                ViewGroup parent = container.view;
                // All children are removed first, so the container ends up holding only the new
                // view, sized exactly width by height.
                parent.removeAllViews();
                if (adView != null) {
                        parent.addView(adView, params);
                }
        }

        public final void reportImpression() {
                // hasReported makes this one-shot: the string is logged at most once per
                // controller, and only when an ad exists and the container is visible and not in
                // edit mode.
                if (!hasReported
                        && sizeProvider != null
                        && ad != null
                        && container.isVisible()
                        && !container.view.isInEditMode()) {
                        hasReported = true;

                        String url = (String) ad.taskCompletionSource;
                        ThrottledReporter.primary.log(url, "bcsample");
                }
        }
        @Override
        public final void onResize(int widthMeasureSpec, int heightMeasureSpec) {resolve(widthMeasureSpec, heightMeasureSpec);
        }

        // the size cases follow the declaration order of BannerSize
        private void resolve(int widthMeasureSpec, int heightMeasureSpec) {
                AdView adView =       container.view        ;
                Context context = adView.getContext();
                BannerSize size1 =       listener.primaryLoader        ;
                // RESPONSIVE becomes LARGE on tablets and STANDARD elsewhere before the ordinal
                // switch.
                BannerSize widthSize = size1 == BannerSize.RESPONSIVE
                        ? (AndroidUtils.isTablet(context) ? BannerSize.LARGE : BannerSize.STANDARD)
                        : size1;
                int desiredWidth;
                // Ordinal 0 gives dpToPx of 320, ordinal 1 dpToPx of 480, ordinal 3 ten times
                // that; any other ordinal is logged and then falls through into the ordinal 0
                // case.
                switch(widthSize.ordinal() ) {
                        default:
                                AdUtils.log("Non resolved banner size: " + String.valueOf(size1));
                        case 0:
                                desiredWidth = ConfigHolder.dpToPx(320.0F);
                                break;
                        case 1:
                                desiredWidth = ConfigHolder.dpToPx(480.0F);
                                break;
                        case 3:
                                desiredWidth = ConfigHolder.dpToPx(480.0F) * 10;
                                break;
                }
                int mode = View.MeasureSpec.getMode(widthMeasureSpec);
                int size = View.MeasureSpec.getSize(widthMeasureSpec);
                // EXACTLY takes the parent's size, AT_MOST caps the desired width and UNSPECIFIED
                // keeps it: with 640 desired, AT_MOST 600 gives 600 while UNSPECIFIED gives 640.
                switch(mode) {
                        case View.MeasureSpec.EXACTLY:
                                desiredWidth = size;
                                break;
                        case View.MeasureSpec.AT_MOST:
                                desiredWidth = Math.min(size, desiredWidth);

                }

                Context context1 = adView.getContext();
                BannerSize size2 =       listener.secondaryLoader;
                BannerSize heightSize = size2 == BannerSize.RESPONSIVE
                        ? (AndroidUtils.isTablet(context1) ? BannerSize.LARGE : BannerSize.STANDARD)
                        : size2;
                int desiredHeight;
                // Heights follow the same pattern with dpToPx of 50, of 90, or ten times 90, and
                // unknown ordinals fall through to the 50 case.
                switch(heightSize.ordinal() ) {
                        default:
                                AdUtils.log("Non resolved banner size: " + String.valueOf(size2));
                        case 0:
                                desiredHeight = ConfigHolder.dpToPx(50.0F);
                                break;
                        case 1:
                                desiredHeight = ConfigHolder.dpToPx(90.0F);
                                break;
                        case 3:
                                desiredHeight = ConfigHolder.dpToPx(90.0F) * 10;
                                break;
                }

                int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
                int size4 = View.MeasureSpec.getSize(heightMeasureSpec);
                switch(heightMode) { case View.MeasureSpec.AT_MOST:

                        desiredHeight = Math.min(size4, desiredHeight);
                        break;
                        case View.MeasureSpec.EXACTLY:
                                desiredHeight = size4;

                }
                // Both results are applied as exact specs, so the view's measured size is
                // desiredWidth by desiredHeight.
                AdView.setMeasuredSize(adView, View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY));
                // In edit mode the size update runs at once instead of being posted.
                if (adView.isInEditMode()) {                updateSizeIfChanged();
                } else {

                        // Removing before posting keeps at most one pending layoutRunnable on the
                        // view, however many measure passes run.
                        adView.removeCallbacks(layoutRunnable);
                        adView.post(layoutRunnable);
                }
        }

}
