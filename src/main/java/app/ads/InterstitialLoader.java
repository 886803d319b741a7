/*
 * Drives one interstitial through a small state machine. prepare sets the activity and calls
 * preload, which either waits out a backoff, starts a mediated load, or calls loadWithReason. show
 * then posts an InterstitialShowTask, loading on demand if needed, and onDismissed moves back to
 * NONE and may preload again. The two static backoffs are keyed by ad id and shared by every
 * instance.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import app.api.AdListener;
import app.api.AdSource;
import app.mediation.MediatedAdIds;
import app.mediation.MediationStats;
import app.mediation.MediationTask;
import app.messages.AdFormat;
import app.messages.Metrics;
import app.prefs.AndroidUtils;
import app.prefs.PrefsManager;
import listeners.ListenerAdapter;
import app.common.CodeNames;
import app.util.AdUtils;

public final class InterstitialLoader {
  /**
   * loadWithReason records a failure here when a load is refused and resets it after an allowed
   * load.
   */
  public static final LoadBackoff loadBackoff = new LoadBackoff();
  /**
   * Checked by preload and show alongside loadBackoff; this class only reads it.
   */
  public static final LoadBackoff sourceBackoff = new LoadBackoff();
  private static final String TAG = "AppBrain";
  /**
   * PREPARED marks a mediated load, PRELOADED an allowed load, PRELOADING a load waiting out a
   * backoff, and LOADING_AFTER_DISMISS a preload requested while an ad is showing.
   */
  static final int NONE = 1;
  private static final int PREPARED = 2;
  private static final int PRELOADED = 3;
  static final int PRELOADING = 4;
  private static final int SHOWING_PRELOADED = 5;
  private static final int SHOWING_UNLOADED = 6;
  private static final int LOADING_AFTER_DISMISS = 7;
  public final InterstitialOptions initialRequest;
  public final Metrics adRequestParams;
  public final AdListener callback;
  public final Runnable onFailure;
  public final boolean debugMode;
  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Posted with a delay while preload backs off; setState removes it, so any state change cancels
   * a pending retry.
   */
  public final PreloadTask preloadRunnable = new PreloadTask(this, 0);
  public InterstitialOptions request;
  public int state = NONE;
  /**
   * Set by every preload call and never cleared in this class; onDismissed reads it to reload
   * after a show that was not preloaded.
   */
  public boolean preloadPending;
  /**
   * Set from the first prepare or show; both methods require later calls to resolve to the same
   * activity.
   */
  public Activity activity;
  /**
   * Passed to recordInterstitialLoad; show sets it to 0 when it has to load on demand.
   */
  public long lastLoadTime;
  public ListenerAdapter listener;
  /**
   * Set only on the mediated path; resetListener schedules it for destruction and clears it.
   */
  public app.mediation.InterstitialLoader preloadedAd;

  public InterstitialLoader(
          InterstitialOptions request, Metrics params, AdListener listener, boolean debugMode) {
    this.initialRequest = request;
    this.request = request;
    this.adRequestParams = params;
    this.onFailure = null;
    this.callback = listener;
    this.debugMode = debugMode;
  }

  public final void preload() {
    preloadPending = true;
    // While a load is in progress or ready, a repeated preload only sets preloadPending.
    if (state == PREPARED
            || state == PRELOADED
            || state == PRELOADING
            || state == LOADING_AFTER_DISMISS) {
      Log.w(TAG, "Interstitial already preloaded, ignoring preload");
      return;
    }
    if (state == SHOWING_UNLOADED || state == SHOWING_PRELOADED) {
      Log.i(TAG, "Interstitial is showing, preload is scheduled for when interstitial is closed.");
      // onDismissed sees this state and calls preload again once the ad closes.
      setState(LOADING_AFTER_DISMISS);
      return;
    }
    // Waits for the longer backoff; with 3000 ms and 8000 ms remaining, the retry runs in 8000 ms
    // and is logged as "8.0 sec."
    long remainingBackoffMillis =
            Math.max(
                    loadBackoff.remainingMillis(request.adId),
                    sourceBackoff.remainingMillis(request.adId));
    if (remainingBackoffMillis > 0) {
      Log.i(TAG, "Scheduling preload in " + (remainingBackoffMillis / 1000.0) + " sec.");
      setState(PRELOADING);
      handler.postDelayed(preloadRunnable, remainingBackoffMillis);
      return;
    }
    lastLoadTime = System.currentTimeMillis();

    AdSource adSource = InterstitialOptions.validateAdId(request.adId);
    // Discards any reason that an earlier loadWithReason appended, so each load starts from the
    // original options.
    request = initialRequest;

    if (debugMode && MediatedAdIds.INSTANCE.isListed(adSource)) {
      setState(PREPARED);
      resetListener();
      preloadedAd =
              new app.mediation.InterstitialLoader(
                      activity,
                      adSource,
                      MediationStats.getInstance().openRequest(adSource, 1),
                      listener);
      // The mediated load starts through runWhenIntReady and may run later; state stays PREPARED
      // until something changes it.
      PrefsManager.instance.runWhenIntReady(new MediationTask(preloadedAd, 0));
    } else {
      loadWithReason(null);
    }
  }

  public final void setState(final int newState) {
    // Clearing the delayed preload first keeps a scheduled retry from firing after the loader has
    // moved to another state.
    handler.removeCallbacks(preloadRunnable);
    this.state = newState;
  }

  public final synchronized void prepare(Context context) {
    Activity activity = AndroidUtils.findActivity(context);
    // The first activity is kept, and AdUtils.ensure reports a different activity as a failure.
    AdUtils.ensure("InterstitialBuilder used with multiple activities", this.activity == null || this.activity == activity);
    this.activity = activity;
    preload();
  }

  /**
   * Returns true only when a show task was posted; a load still in progress, a show already
   * running, a backoff, or a refused load returns false.
   */
  public final synchronized boolean show(
          Context context, Metrics adRequestParams, double minEcpm, AdFormat adType) {
    Activity activity = AndroidUtils.findActivity(context);
    AdUtils.ensure("InterstitialBuilder used with multiple activities", this.activity == null || this.activity == activity);
    this.activity = activity;

    if (state == PREPARED || state == PRELOADING) {
      Log.i(TAG, "Interstitial is still preloading.");
    } else if (isShowing()) {
      Log.i(TAG, "Interstitial is already showing.");
    } else {
      long remainingBackoffMillis =
              Math.max(
                      loadBackoff.remainingMillis(request.adId),
                      sourceBackoff.remainingMillis(request.adId));
      if (remainingBackoffMillis > 0) {
        Log.i(TAG, "Interstitial will be ready again in " + (remainingBackoffMillis / 1000.0) + " sec.");
      } else {
        // Without a ready load, show loads on demand with lastLoadTime 0 and the "not_preloaded"
        // reason, and returns false if that load is refused.
        boolean prepared = (state == PRELOADED);
        if (!prepared) {
          Log.i(TAG, "Interstitial is not yet preloaded. Preloading now.");
          request = initialRequest;
          lastLoadTime = 0;
          if (!loadWithReason("not_preloaded")) {
            return false;
          }
        }
        AdUtils.ensure("Wrapped listener should always be initialized", listener != null);

        boolean hasPreloadedAd = preloadedAd != null;
        // A mediated preloaded ad skips the check; otherwise Settings2 records the load and may
        // refuse it, in which case nothing is shown.
        boolean allowed = hasPreloadedAd || Settings2.settings.recordInterstitialLoad(adRequestParams, lastLoadTime);
        if (allowed) {
          // The showing state records whether the ad was preloaded, and onDismissed uses that to
          // decide whether to reload.
          setState(prepared ? SHOWING_PRELOADED : SHOWING_UNLOADED);
          AndroidUtils.runOnMain(
                  new InterstitialShowTask(
                          this.activity,
                          adRequestParams != null,
                          request,
                          listener,
                          preloadedAd,
                          minEcpm,
                          adType));
        }
        if (allowed) {
          return true;
        }
      }
    }

    if (onFailure != null) {
      AndroidUtils.runOnMain(onFailure);
    }
    return false;
  }

  /**
   * Performs no loading itself: it asks ViewHelper whether a load is allowed, then updates state,
   * backoff and listener and posts a PreloadTask with a different mode for each outcome.
   */
  public final boolean loadWithReason(String loadReason) {
    boolean allowed =
            ViewHelper.shouldShow("last_intload_time", adRequestParams);
    if (!allowed) {
      setState(NONE);
      resetListener();
      loadBackoff.recordFailure(request.adId);
      if (callback != null) {
        AndroidUtils.runOnMain(new PreloadTask(this, 2));
      }
      return false;
    } else {
      setState(PRELOADED);
      resetListener();

      // Appends the reason once with "&"; for example, "a=1" plus "not_preloaded" gives
      // "a=1&not_preloaded". The check is a substring match, so a reason already contained
      // anywhere in the string is not added again.
      if (!TextUtils.isEmpty(loadReason)
              && (request.customAnalytics == null || !request.customAnalytics.contains(loadReason))) {
        String customAnalytics;
        if (!TextUtils.isEmpty(request.customAnalytics)) {
          customAnalytics = request.customAnalytics + "&" + loadReason;
        } else {
          customAnalytics = loadReason;
        }
        request = new InterstitialOptions(request, customAnalytics);
      }
      // An allowed load clears this ad id's load backoff, so the next preload or show is not
      // delayed by earlier refusals.
      loadBackoff.reset(request.adId);
      if (callback != null) {
        AndroidUtils.runOnMain(new PreloadTask(this, 1));
      }
      return true;
    }
  }

  public final boolean isShowing() {
    return state == SHOWING_PRELOADED || state == SHOWING_UNLOADED || state == LOADING_AFTER_DISMISS;
  }

  public final synchronized boolean onDismissed(AdListener listener) {
    // resetListener makes a new wrapped listener for each load, so dismissals reported by an older
    // one are ignored.
    if (listener != this.listener) {
      return false;
    }
    if (!isShowing()) {
      AdUtils.logWarning("Unexpected state in onInterstitialDismissed: ".concat(CodeNames.stateToString(state)));
      return false;
    }
    int previousState = state;
    setState(NONE);
    if (previousState == LOADING_AFTER_DISMISS) {
      preload();
      return true;
    }
    // A show that loaded on demand after preload had been requested triggers a fresh preload,
    // keeping the next show ready.
    if (previousState == SHOWING_UNLOADED && preloadPending) {
      Log.w(
              TAG,
              "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.");
      preload();
    }
    return true;
  }

  public final void resetListener() {
    // A new adapter per load lets onDismissed tell the current load apart from earlier ones by
    // identity.
    this.listener = new ListenerAdapter(this, 28);
    if (preloadedAd != null) {
      preloadedAd.scheduleDestroy();
      preloadedAd = null;
    }
  }
}
