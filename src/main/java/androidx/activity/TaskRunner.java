/*
 * Runs one of many unrelated deferred actions, chosen by the taskId given at construction and
 * applied to a payload whose runtime type must match that case's cast. Instances are handed to
 * executors, handlers or view posting. Some cases re-queue themselves or schedule follow-ups: case
 * 4 reposts itself each animation frame, case 21 posts a case 20 runner to the UI thread, and
 * cases 9 and 17 queue DeferredTask follow-ups. Shared state lives in the payloads and in statics
 * such as PrefsManager.instance, Experiments and AndroidUtils.mainHandler, not in the runner,
 * whose two fields are final.
 */
package androidx.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.view.compat.ViewPostCompat;

import app.ads.OfferwallPage;
import app.ads.LoadUrlTask;
import app.ads.AdsSession;
import ads.ProgressView;
import app.ads.ClickSourceApplier;
import app.ads.AdvertisingIdHelper;
import ads.AdIdFetcher;
import app.ads.ActivityMatcher;
import app.ads.ActiveTimeTracker;
import app.ads.SharedState;
import app.ads.StatsStore;
import ads.ConfigLoader;
import ads.SignOutTask;
import app.ads.NestedBitSet;
import app.ads.BannerController;
import app.ads.BorderConfig;
import app.ads.AdsUtils;
import app.ads.LocalizedStrings;
import ads.PendingRequest;
import app.ads.RemoveTextAnimationListener;
import app.ads.TextAnimationListener;
import app.ads.StateUpdater;

import app.ui.WrappedHelper;
import ui.HintLabel;
import ui.OverflowMenuPresenter;
import app.ui.DeferredTask;

import app.prefs.CachedValue;
import app.prefs.PrefsManager;
import app.prefs.PrefsLoader;
import app.prefs.PrefsStore;
import app.prefs.PrefsEditor;
import app.prefs.PackageUtils;
import app.prefs.SerialTask;
import app.prefs.AndroidUtils;
import app.prefs.ConfigHolder;
import prefs.AppInfo;
import prefs.Experiments;
import prefs.ClientCallbacks;

import appset.AppSetIdHelper;
import core.SdkContext;
import drag.DragHelper;
import graphics.ProgressDrawable;
import scroll.FlingController;
import scroll.FlingState;
import scroll.ScrollHelper;
import text.Strings;
import util.EnumValues;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;

import messages.ClickSource;
import app.messages.PageInfo;

public final class TaskRunner implements Runnable {

    /**
     * Picks the branch in run. Id 6, and every id without its own case, takes the default branch,
     * which treats the payload as a TextInputLayout.
     */
    public final int taskId;

    /**
     * The payload is cast only inside run, so a type that does not match the chosen case fails
     * there with ClassCastException, not at construction.
     */
    public final Object payload;

    /**
     * Always builds a case 26 runner, so running it performs the app set id expiry check on the
     * helper.
     */
    public TaskRunner(AppSetIdHelper helper) {
        this.taskId = 26;
        this.payload = helper;
    }

    public TaskRunner(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    /**
     * Holds the payload's monitor, refreshes it and, unless it is already dirty, compares the
     * stored timestamp with the wall clock. Example with maxAge 3 600 000 and now 10 000 000: a
     * stored 6 000 000 is below 6 400 000, so the value is marked dirty and reconfigured with a
     * StateUpdater. A stored 9 000 000 leaves it untouched.
     */
    private final void refreshIfStale() {
        CachedValue cached = (CachedValue) this.payload;
        synchronized (cached) {
            cached.refresh();
            if (cached.dirty) {
                return;
            }
            // A missing key reads as 0, which counts as stale whenever the current time exceeds
            // maxAge.
            long storedMillis = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs).getLong(cached.timestampKey, 0L);
            long currentTimeMillis = System.currentTimeMillis();
            // A timestamp in the future or older than maxAge counts as stale
            if (storedMillis > currentTimeMillis || storedMillis < currentTimeMillis - cached.maxAge) {
                cached.dirty = true;
                cached.configure(new StateUpdater(cached, 2));
            }
        }
    }

    // Each taskId selects one deferred action on the payload
    @Override
    public final void run() {
        // defaultMode is only used by case 15, and settling only by case 27.
        int id = this.taskId;
        int defaultMode = 1;
        boolean settling = false;
        switch (id) {
            case 0:
                // Only these two exceptions, matched by exact message text, are swallowed. Any
                // other exception, or the same type with a different message, is rethrown.
                try {
                    m_2.i((m_2) this.payload);
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e) {
                    if (TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e;
                }
            case 1:
                ProgressDrawable progressDrawable = (ProgressDrawable) this.payload;
                progressDrawable.setRunning(true);
                progressDrawable.invalidateSelf();
                return;
            case 2:
                HintLabel hintLabel = (HintLabel) this.payload;
                hintLabel.hintState = null;
                hintLabel.drawableStateChanged();
                return;
            case 3:
                // Does nothing when the toolbar has no menu view or the menu view has no
                // presenter.
                ActionMenuView actionMenuView = ((Toolbar) this.payload).a;
                if (actionMenuView != null) {
                    OverflowMenuPresenter presenter = actionMenuView.t;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                FlingController flingController = (FlingController) this.payload;
                // While animating, each run scrolls one step and reposts itself for the next
                // animation frame. Once animating is false, the runner stops reposting.
                if (flingController.animating) {
                    if (flingController.needsReset) {
                        // A reset restarts timing at the current animation time. stopTime -1 means
                        // no stop has been requested yet.
                        flingController.needsReset = false;
                        FlingState flingState = flingController.scroller;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        flingState.startTime = currentAnimationTimeMillis;
                        flingState.stopTime = -1;
                        flingState.lastTime = currentAnimationTimeMillis;
                        flingState.stopValue = 0.5f;
                    }
                    FlingState flingState2 = flingController.scroller;
                    // Stops once a requested stop plus rampDownDuration has passed, or as soon as
                    // shouldAnimate returns false.
                    if ((flingState2.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > flingState2.stopTime + flingState2.rampDownDuration) || !flingController.shouldAnimate()) {
                        flingController.animating = false;
                        return;
                    }
                    if (flingController.needsCancel) {
                        flingController.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // ACTION_CANCEL is sent once so the target drops any touch gesture it was
                        // tracking before scrolling is driven from here.
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        flingController.target.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // lastTime 0 means timing never started, which would make the elapsed delta
                    // span from time zero, so this throws instead.
                    if (flingState2.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float scrollValue = flingState2.getValueAt(currentAnimationTimeMillis2);
                    long elapsed = currentAnimationTimeMillis2 - flingState2.lastTime;
                    flingState2.lastTime = currentAnimationTimeMillis2;
                    // The delta is elapsed × 4v(1−v) × velocityY, where v is getValueAt(now). The
                    // factor is 0 at v 0 or 1 and peaks at 1 for v 0.5. Example: v 0.25, 16 ms
                    // elapsed and velocityY 0.5 give 16 × 0.75 × 0.5 = 6, and the int cast
                    // truncates any fraction. lastTime is updated first so the next frame measures
                    // from now.
                    ScrollHelper.scrollBy(flingController.scrollTarget, (int) (elapsed * (scrollValue * 4.0f + -4.0f * scrollValue * scrollValue) * flingState2.velocityY));
                    View view = flingController.target;
                    ViewPostCompat.postOnAnimation(view, this);
                    return;
                }
                return;
            case 5:
                ((DragHelper) this.payload).setDragState(0);
                return;
            default:
                // Clicks the view, then jumps its drawables to their current state so no
                // state-change animation plays from the programmatic click.
                View view2 = ((TextInputLayout) this.payload).c.g;
                view2.performClick();
                view2.jumpDrawablesToCurrentState();
                return;
            case 7:
                BannerController bannerController = (BannerController) this.payload;
                bannerController.updateSizeIfChanged();
                return;
            case 8:
                View view3 = ((TextAnimationListener) this.payload).holder.label;
                RemoveTextAnimationListener removeTextAnimationListener = new RemoveTextAnimationListener(this);
                // Fades the label from fully opaque to transparent over 200 ms. The listener is
                // given this runner, not the payload.
                Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(200L);
                alphaAnimation.startNow();
                alphaAnimation.setAnimationListener(removeTextAnimationListener);
                view3.startAnimation(alphaAnimation);
                return;
            case 9:
                String savedValue = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs).getString("pdn", null);
                if (savedValue == null) {
                    return;
                }
                NestedBitSet nestedBitSet = (NestedBitSet) this.payload;
                // Dispatches when the stored value differs from the last one seen, or when more
                // than 480 000 ms (8 minutes) have passed since the last dispatch. Example: the
                // same value 300 000 ms later is skipped, but at 500 000 ms it is sent again.
                if (!savedValue.equals(nestedBitSet.next) || SystemClock.elapsedRealtime() > nestedBitSet.value + 480000) {
                    // Value and time are recorded before queuing, so a repeat run soon after with
                    // the same value queues nothing.
                    nestedBitSet.next = savedValue;
                    nestedBitSet.value = SystemClock.elapsedRealtime();
                    // The follow-up is a DeferredTask with id 11 carrying the value, queued
                    // through SerialTask.execute.
                    SerialTask.execute(new DeferredTask(this, 11, savedValue));
                    return;
                }
                return;
            case 10:
                String parameters = OfferwallPage.appendParameters(new ClickSourceApplier().apply(ClickSource.OFFERWALL, "ow"));
                app.ads.ConfigHolder configHolder = (app.ads.ConfigHolder) this.payload;
                // The loader is stored on the holder before load runs, so data already refers to
                // it while loading.
                configHolder.data = new ConfigLoader(parameters);
                ((ConfigLoader) configHolder.data).load();
                return;
            case 11:
                OfferwallPage offerwallPage = ((LoadUrlTask) this.payload).owner;
                // The view is hidden only when the page is not loading and the view is not already
                // gone.
                if (offerwallPage.state.isLoading() || offerwallPage.container.getVisibility() == View.GONE) {
                    return;
                }
                offerwallPage.container.setVisibility(View.GONE);
                return;
            case 12:
                ((ProgressView) this.payload).finishLoading();
                ((ProgressView) this.payload).loaded = true;
                // The content view is shown only outside compact mode. The loaded flag is set in
                // both modes.
                if (!AdsUtils.isCompactMode()) {
                    ((ProgressView) this.payload).contentView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 13:
                StatsStore sessionState = SharedState.instance;
                PrefsStore sessionStore = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
                PrefsEditor prefsEditor = new PrefsEditor(sessionStore);
                // Persists the tracker's total active time under the key sest_totta and commits
                // the change through PrefsManager.applyEditor.
                prefsEditor.putLong("sest_totta", ((ActiveTimeTracker) this.payload).sestTotalMs);
                PrefsManager.applyEditor(prefsEditor);
                return;
            case 14:
                // Try the advertising id up to three times, then fall back
                AdIdFetcher adIdFetcher = (AdIdFetcher) this.payload;
                ActivityMatcher adIdInfo = null;
                // With a debugger attached the id lookup is skipped and only the fallback is
                // tried.
                if (!Debug.isDebuggerConnected()) {
                    int attempts = 0;
                    while (true) {
                        if (attempts >= 3) {
                            break;
                        }
                        try {
                            try {
                                adIdInfo = AdvertisingIdHelper.getAdvertisingId(SdkContext.getContext());
                                break;
                            } catch (IOException e) {
                                // Only IOException retries, after a 500 ms pause, so three
                                // failures wait about 1.5 s in total.
                                Thread.sleep(500L);
                                attempts++;
                            }
                        } catch (Throwable t) {
                            // Any other throwable, including InterruptedException from the sleep,
                            // stops retrying at once. adIdInfo is then still null, so the fallback
                            // runs.
                            break;
                        }
                    }
                }
                if (adIdInfo == null) {
                    try {
                        // Exceptions from the fallback are swallowed, so result may end up null.
                        adIdInfo = adIdFetcher.readFallback();
                    } catch (Exception e) {
                    }
                }
                adIdFetcher.result = adIdInfo;
                // The latch is released after result is set, so a thread waiting on it reads the
                // final value. It is released even when result is null.
                adIdFetcher.latch.countDown();
                return;
            case 15:
                PageInfo pageInfo = (PageInfo) this.payload;
                SdkContext.markHandled(pageInfo, true);
                String target = pageInfo.currentUrl_;
                int type = pageInfo.position_;
                // Maps position to dispatch mode: 0→1, 1→2, 3→3, 4→4. Any other value, such as 2,
                // yields 0, which the dispatch call replaces with defaultMode 1.
                int mode = 4;
                if (type != 0) {
                    if (type != 1) {
                        if (type == 3) {
                            mode = 3;
                        } else if (type != 4) {
                            mode = 0;
                        }
                    } else {
                        mode = 2;
                    }
                } else {
                    mode = 1;
                }
                SdkContext.dispatch(null, target, mode == 0 ? defaultMode : mode);
                return;
            case 16:
                ((PendingRequest) this.payload).cancel();
                return;
            case 17:
                Object session = this.payload;
                ((AdsSession) session).initializer.initialize();
                // The returned string is discarded.
                LocalizedStrings.get(0, "en");
                // When the installer package or the device brand matches these values, the
                // manifest and config checks below are skipped.
                if ("com.android.vending".equals(AppInfo.get().installerPackage) || Build.BRAND.contains("GeneralMobile")) {
                    return;
                }
                Context appContext = SdkContext.getContext();
                PackageManager packageManager = PackageUtils.getPackageManager();
                try {
                    try {
                        // Each lookup throws NameNotFoundException when the component is not
                        // declared. Each is turned into an IllegalStateException naming the
                        // missing component.
                        packageManager.getActivityInfo(new ComponentName(appContext, "com.appbrain.AppBrainActivity"), 0);
                        try {
                            packageManager.getServiceInfo(new ComponentName(appContext, "com.appbrain.AppBrainService"), 0);
                            try {
                                packageManager.getServiceInfo(new ComponentName(appContext, "com.appbrain.AppBrainJobService"), 0);
                                // The permission check runs only after the activity and both
                                // services have resolved.
                                if (appContext.checkCallingOrSelfPermission("android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED) {
                                    throw new IllegalStateException("Add the INTERNET permission to your Android manifest!");
                                }
                                ((AdsSession) session).proguardConfigValid = AdsSession.isProguardConfigValid();
                                if (((AdsSession) session).proguardConfigValid) {
                                    return;
                                }
                                // A failed config check logs, then posts case 18 to the main thread
                                // instead of throwing.
                                Log.println(Log.ERROR, "AppBrain", "The AppBrain SDK requires changes to your ProGuard config! Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
                                AndroidUtils.runOnUiThread(new DeferredTask(this, 18, appContext));
                                return;
                            } catch (PackageManager.NameNotFoundException e) {
                                throw new IllegalStateException("No AppBrainJobService defined in the manifest!");
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            throw new IllegalStateException("No AppBrainService defined in the manifest!");
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        throw new IllegalStateException("No AppBrainActivity defined in the manifest!");
                    }
                } catch (RuntimeException e) {
                    Log.println(Log.ERROR, "AppBrain", "Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
                    throw e;
                }
            case 18:
                ((ClientCallbacks) this.payload).onReady();
                return;
            case 19:
                refreshIfStale();
                return;
            case 20:
                // The payload here is the case 21 runner, whose own payload is the PrefsManager.
                // This branch runs each runnable returned by WrappedHelper.takeAll for
                // intInitQueue, on the UI thread where case 21 posts it.
                for (Runnable runnable : (ArrayList<Runnable>) WrappedHelper.takeAll(((PrefsManager) ((TaskRunner) this.payload).payload).intInitQueue)) {
                    runnable.run();
                }
                return;
            case 21:
                // Load or create the persisted experiment seed, then derive the per-slot bits from it
                PrefsManager prefsManager = (PrefsManager) this.payload;
                PrefsLoader.initialize(prefsManager.sdkPrefs);
                PrefsStore store = prefsManager.sdkPrefs.store;
                String packageName = SdkContext.getContext().getPackageName();
                boolean hasSeed;
                synchronized (store) {
                    // The seed counts as present if stored in either the long or the string map.
                    // The check holds the store's lock.
                    hasSeed = store.longs.containsKey("expbits") || store.strings.containsKey("expbits");
                }
                if (hasSeed) {
                    Experiments.seed = store.getLong("expbits", -1L);
                } else {
                    // A new seed is the hash of the package name followed by the hex form of a
                    // random long. It is saved with apply so later runs read it back.
                    long seed = Experiments.seed = SdkContext.hash(Strings.builder(packageName)
                            .append(Long.toHexString(new SecureRandom().nextLong())).toString());
                    PrefsEditor editor = new PrefsEditor(store);
                    editor.putLong("expbits", seed);
                    editor.apply();
                }
                // There is one slot per entry of EnumValues.values(8). Slots whose entry fails
                // Strings.isSet stay 0.
                Experiments.bits = new long[EnumValues.values(8).length];
                String seedHex = Long.toHexString(Experiments.seed);
                for (int bitIndex = 0; bitIndex < Experiments.bits.length; bitIndex++) {
                    if (Strings.isSet(EnumValues.values(8)[bitIndex])) {
                        // Each slot hashes the seed's hex text followed by its index, so for seed
                        // 0x1f, slot 3 hashes "1f3".
                        Experiments.bits[bitIndex] = SdkContext.hash(Strings.builder(seedHex).append(Integer.toString(bitIndex)).toString());
                    }
                }
                // Released after all slots are filled, so threads waiting on ready see complete
                // bits.
                Experiments.ready.countDown();
                // Index 7 requires at least eight slots. XOR with the sign bit clears it, so % 2
                // gives 0 or 1, whereas a plain % on a negative value gives -1. Example: -3
                // becomes 0x7FFFFFFFFFFFFFFD, which is odd, so the main-looper handler is
                // installed.
                long lastBit = Experiments.bits[7];
                // Parity of the value read as unsigned
                if ((int) ((lastBit < 0L ? lastBit ^ 0x8000000000000000L : lastBit) % 2L) == 1) {
                    AndroidUtils.mainHandler = ConfigHolder.getInstance().createHandler(Looper.getMainLooper());
                }
                // The other two stores are initialized only after the experiment bits are ready
                // and before initState becomes 3.
                PrefsLoader.initialize(prefsManager.intPrefs);
                PrefsLoader.initialize(prefsManager.extPrefs);
                prefsManager.initState = 3;
                // Int-queue callbacks are sent to the UI thread through a case 20 runner, while
                // ext-queue callbacks run right here on the current thread.
                AndroidUtils.runOnUiThread(new TaskRunner(this, 20));
                for (Runnable runnable2 : (ArrayList<Runnable>) WrappedHelper.takeAll(((PrefsManager) this.payload).extInitQueue)) {
                    runnable2.run();
                }
                return;
            case 22:
                ((AppInfo) this.payload).refresher.refresh();
                return;
            case 23:
                ((com.google.android.gms.common.api.internal.l_2) this.payload).d();
                return;
            case 24:
                com.google.android.gms.common.internal.a_2 client = ((com.google.android.gms.common.api.internal.l_2) ((SignOutTask) this.payload).connection).b;
                // The message passed to client.d is built from the client's runtime class name.
                client.d(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 25:
                ((ClientCallbacks) ((com.google.android.gms.common.api.internal.t_2) this.payload).g).onFailure(new ConnectionResult(4));
                return;
            case 26:
                // Clear the stored app set id once it has gone unused past its expiry
                AppSetIdHelper appSetIdHelper = (AppSetIdHelper) this.payload;
                // A missing timestamp reads -1 and leaves the stored id alone.
                long expiry = appSetIdHelper.context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getLong("app_set_id_last_used_time", -1L);
                if (expiry != -1) {
                    // 33 696 000 000 ms is 390 days. Example: if the id was last used at T, it is
                    // cleared on the first run after T plus 390 days.
                    expiry += 33696000000L;
                }
                if (expiry != -1 && System.currentTimeMillis() > expiry) {
                    Context context = appSetIdHelper.context;
                    // Each key is removed with its own synchronous commit. If the first removal
                    // fails, it is logged and the second is still attempted.
                    if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id").commit()) {
                        String appPackage = String.valueOf(context.getPackageName());
                        Log.e("AppSet", appPackage.length() != 0 ? "Failed to clear app set ID generated for App ".concat(appPackage) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
                        String appPackage2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", appPackage2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(appPackage2) : new String("Failed to clear app set ID last used time for App "));
                        return;
                    }
                    return;
                }
                return;
            case 27:
                BorderConfig borderConfig = (BorderConfig) this.payload;
                // childDirected is cleared before the settle check, whichever path follows.
                borderConfig.childDirected = false;
                DragHelper dragHelper = ((BottomSheetBehavior) borderConfig.target).M;
                // While the drag helper is still settling, the update is scheduled again with the
                // same color. Only once settling has stopped does the behavior's state decide the
                // next step.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settling = true;
                }
                if (settling) {
                    borderConfig.scheduleUpdate(borderConfig.borderColor);
                    return;
                } else {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) borderConfig.target;
                    // When the behavior's L field is 2, borderColor is passed to its C method. Any
                    // other value ends the task with no further work.
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.C(borderConfig.borderColor);
                        return;
                    }
                    return;
                }
        }
    }
}
