/*
 * A single Runnable whose work depends on mode, which each constructor sets. Mode 2 handles the
 * SDK startup path: it can trigger a throttled ping, reads the stored app alert into
 * AdUtils.currentAlert, and then shows it by a style that the alert selects. That style can be a
 * main-thread ActivityTask, a notification, an idle-time handler, or a slider bar. The slider
 * style posts a new mode-1 AppAlertTask that adds a bottom bar to the activity's content frame and
 * records it in SliderManager.sliders. Mode 0 tracks an activity in a helper's set, and any other
 * mode works on a SwipeDismissBehavior and its view.
 */
package app.ads;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainService;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import actions.ClickAction;
import app.util.AdUtils;
import app.messages.ServerConfig;
import app.prefs.AndroidUtils;
import app.prefs.ConfigHolder;
import app.prefs.PackageUtils;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.ui.ActivityClickAction;
import app.ui.ActivityTask;
import app.ui.WrappedHelper;
import enums.CaseEnum;

/**
 * context and data are typed Object and are cast in run according to mode, so a constructor
 * argument of the wrong type for its mode throws ClassCastException only when the task runs.
 */
public final class AppAlertTask implements Runnable {
    public final Object context;
    public final Object data;
    public final boolean animate;

    /**
     * Mode 2 constructor. Here animate does not control any animation: in run it decides whether
     * the ping-interval check happens before the alert lookup.
     */
    public AppAlertTask(AdsSession settings, boolean animate, Context context) {
        mode = 2;
        this.data = settings;
        this.animate = animate;
        this.context = context;
    }

    /**
     * Mode 1 constructor, used by the slider style of mode 2. Here animate decides whether the bar
     * slides in with a 200 ms TranslateAnimation.
     */
    public AppAlertTask(Activity context, ServerConfig config, boolean animate) {
        mode = 1;
        this.context = context;
        data = config;
        this.animate = animate;
    }

    /**
     * Generic constructor for mode 0 and for every other mode. Mode 0 casts context to Activity,
     * and the default branch casts it to View and casts data to SwipeDismissBehavior.
     */
    public AppAlertTask(Object data, KeyEvent.Callback context, boolean animate, int mode) {
        this.mode = mode;
        this.data = data;
        this.context = context;
        this.animate = animate;
    }

    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    WrappedHelper helper = (WrappedHelper) data;
                    StatsStore stats = SharedState.instance;
                    // firstUseCmdTime is the milliseconds since the stored timestamp, or 0 when
                    // none is stored; for example, a timestamp of 1000 read at 6000 gives 5000.
                    long timestamp = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs).getLong("usrcmbtr_timestamp", 0L);
                    long firstUseCmdTime = timestamp != 0 ? (System.currentTimeMillis() - timestamp) : 0;

                    ((Set) helper.taskCompletionSource).add((Activity) context);
                    WrappedHelper.removeLegacyTimestamp();
                    // With animate false the activity is also registered with the default policy
                    // under key 1, together with a NestedBitSet carrying the helper and the
                    // elapsed time; with animate true it is only added to the set.
                    if (!animate) {
                        PolicyRegistry.DEFAULT_POLICY.register((Activity) context, 1, new NestedBitSet(helper, firstUseCmdTime));
                    }
                }
                return;

            case 1:
                // A finishing activity gets no slider, and run returns without touching its views.
                if (!((Activity) context).isFinishing()) {
                    ServerConfig config = (ServerConfig) data;

                    Handler sliderHandler = SliderManager.handler;
                    final Handler mainHandler = AndroidUtils.mainHandler;
                    final Activity activity = (Activity) context;

                    View contentView = activity.findViewById(android.R.id.content);
                    // The bar can only be attached when the content view is a FrameLayout; any
                    // other layout ends the task silently.
                    FrameLayout frameLayout = contentView instanceof FrameLayout ? ((FrameLayout) contentView) : null;

                    if (frameLayout == null) {
                        return;
                    }

                    // Check that there is no app alert already
                    Object tag = "appbrain.internal.AppAlertSliderManager";
                    // Guards against a second bar: any direct child carrying the same tag string
                    // that is set on the bar below ends the task, so the two strings must stay
                    // identical.
                    for (int i = 0; i < frameLayout.getChildCount(); i++) {
                        Object vtag = frameLayout.getChildAt(i).getTag();
                        if (vtag != null && vtag.equals(tag)) {
                            return;
                        }
                    }

                    // Add the slider
                    final int fg;
                    final int bg1;
                    final int bg2;

                    final int colorScheme = config.colorScheme_;
                    // Scheme 0 gives white text on translucent dark backgrounds, and scheme 1
                    // gives black text on translucent light ones. Any other value leaves all three
                    // colors 0, which is fully transparent in ARGB.
                    switch (colorScheme) {
                        case 0:
                            fg = 0xFFFFFFFF;

                            bg1 = 0xCC000000;
                            bg2 = 0xCC444444;
                            break;

                        case 1:
                            fg = 0xFF000000;

                            bg1 = 0xCCFFFFFF;
                            bg2 = 0xCCBBBBBB;
                            break;

                        default:
                            fg = 0;

                            bg1 = 0;
                            bg2 = 0;
                            break;
                    }

                    // Set text of main slider bar
                    int height = ConfigHolder.dpToPx(50);
                    TextView textView = new TextView(activity);
                    int textPadding = ConfigHolder.dpToPx(4);
                    int sidePadding = ConfigHolder.dpToPx(16);
                    textView
                            .setPadding(sidePadding, textPadding, sidePadding, textPadding);
                    textView.setText(config.text_);
                    textView.setTextColor(fg);

                    // Set text of close slider bar
                    TextView textView2 = new TextView(activity);
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
                    textView2.setTextColor(fg);

                    ConfigHolder.getInstance();
                    textView2.setBackground(SliderManager.createBackground(0, bg2));
                    textView2.setGravity(Gravity.CENTER);
                    textView2.setText("\u00d7"); // x-symbol
                    textView2.setOnClickListener(new ClickAction(config, 4));

                    // Set slider view
                    LinearLayout linearLayout = new LinearLayout(activity);
                    linearLayout.setTag("appbrain.internal.AppAlertSliderManager");
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    ConfigHolder.getInstance();
                    linearLayout.setBackground(SliderManager.createBackground(bg1, bg2));
                    linearLayout.setBaselineAligned(false);
                    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                    linearLayout.setMinimumHeight(height);
                    // A width of 0 with weight 1 lets the message text take all width that the
                    // fixed-width close button leaves.
                    linearLayout.addView(textView,
                            new LinearLayout.LayoutParams(0, -2, 1));
                    linearLayout.addView(textView2, new LinearLayout.LayoutParams(height, -1));
                    // The bar itself only reacts to taps when the alert carries a package name;
                    // the close button always has its listener.
                    if (config.hasPackageName()) {
                        linearLayout.setOnClickListener(new ActivityClickAction(config, activity, 4));
                    }

                    // Add slider to activity
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                    params.gravity = 80;
                    frameLayout.addView(linearLayout, params);

                    // The list is created lazily on the first slider. It holds weak references, so
                    // bars of destroyed activities stay collectable.
                    if (SliderManager.sliders == null) {
                        SliderManager.sliders = new ArrayList<>();
                    }
                    SliderManager.sliders.add(new WeakReference(linearLayout));
                    if (animate) {
                        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0, 1, 0, 1, 1, 1, 0);
                        translateAnimation.setDuration(200);
                        translateAnimation.setAnimationListener(new ClearFlagOnAnimationEnd());
                        linearLayout.startAnimation(translateAnimation);
                    }

                    return;
                }
                return;

            case 2:
                // The ping check runs only for tasks built with animate true; the alert lookup
                // below runs either way.
                if (animate) {
                    StatsStore stats = SharedState.instance;
                    StatsStore.incrementCount("init_called2");

                    AdsSession sdkState = (AdsSession) data;
                    AdsSession current = AdsSession.instance;

                    String intervalKey;
                    int defaultInterval;
                    // Interval is in seconds: 30 in test mode and 86400 otherwise, unless
                    // StatsStore holds a value for the key.
                    if (sdkState.isTestMode()) {
                        intervalKey = "test_ping_interval";
                        defaultInterval = 30;
                    } else {
                        intervalKey = "ping_interval";
                        defaultInterval = 86400;
                    }
                    int interval = StatsStore.getInt(intervalKey, defaultInterval);

                    long cur = System.currentTimeMillis();
                    PrefsManager prefs = PrefsManager.instance;
                    long last = PrefsLoader.awaitStore(prefs.sdkPrefs).getLong("last_check_ping", 0L);
                    PrefsLoader loader = prefs.sdkPrefs;
                    // A saved time later than now is reset to 0, so the next run sees it as long
                    // past and pings.
                    if (last > cur) {
                        // The stored ping time lies in the future; reset it to 0.
                        PrefsEditor editor = new PrefsEditor(PrefsLoader.awaitStore(loader));
                        editor.putLong("last_check_ping", 0L);
                        PrefsManager.applyEditor(editor);
                    } else if (last < cur - interval * 1000L) {
                        PingManager pingManager = PingManager.getInstance();
                        PingManagerTask pingTask = pingManager.updateTask;
                        pingManager.executor.post(pingTask);
                        PrefsEditor editor = new PrefsEditor(PrefsLoader.awaitStore(loader));
                        editor.putLong("last_check_ping", cur);
                        PrefsManager.applyEditor(editor);
                    }
                }

                // Check if we should bring up an alert window
                Activity activity = AndroidUtils.findActivity((Context) context);
                if (activity == null || (activity instanceof AppBrainActivity)) {
                    // No activity, or we're in our own activity
                    return;
                }

                if (AndroidUtils.isActivityGone(activity) || !AdsSession.instance.isEnabled()) {
                    return;
                }

                // The stored alert is parsed only while no alert is cached, so once currentAlert
                // is set, later runs reuse it without re-reading the stored string.
                if (AdUtils.currentAlert == null) {
                    StatsStore stats = SharedState.instance;
                    String encoded = StatsStore.getString("app_alert", null);
                    if (encoded != null) {
                        ServerConfig parsed = null;
                        try {
                            // Malformed Base64 throws IllegalArgumentException, and a bad payload
                            // throws k1.i0_2; both leave parsed null, so nothing is shown.
                            byte[] bytes = Base64.decode(encoded, 0);
                            parsed = (ServerConfig) k1.c0_2.g(ServerConfig.DEFAULT_INSTANCE, bytes);
                        } catch (k1.i0_2 | IllegalArgumentException e) {
                            // An unreadable stored alert is ignored.
                        }
                        if (parsed != null) {
                            AdUtils.loadExcluded();
                            // Skip alerts whose id is excluded.
                            if (!AdUtils.excludedIds.contains(parsed.revision_)) {
                                // When bit 0x100 of bits is set, the alert is delayed after a
                                // discard; otherwise it becomes current at once.
                                if ((parsed.bits & 0x100) == 256) {
                                    // Only show again once enough seconds passed since the last discard.
                                    StatsStore discardStats = SharedState.instance;
                                    long lastDiscard = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs)
                                            .getLong("last_app_alert_discard", 0L);
                                    // Elapsed whole seconds must strictly exceed discardDelay_.
                                    // With a delay of 600, a discard 600 s ago keeps the alert
                                    // hidden, while one 601 s ago lets it show; with no stored
                                    // discard time the elapsed value is large.
                                    if ((int) ((System.currentTimeMillis() - lastDiscard) / 1000L) > parsed.discardDelay_) {
                                        AdUtils.currentAlert = parsed;
                                    }
                                } else {
                                    AdUtils.currentAlert = parsed;
                                }
                            }
                        }
                    }
                }

                ServerConfig appAlert = AdUtils.currentAlert;
                if (appAlert == null) {
                    // No app alert to show.
                    return;
                }

                // Check that the current activity is on the main intent, if the flag is set.
                if (appAlert.launcherOnly_) {
                    Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    mainIntent.setPackage(activity.getPackageName());

                    // Lists the launcher activities of the app's own package and compares each
                    // class name with the current activity's class; no match ends the task.
                    Iterator<ResolveInfo> it = PackageUtils.getPackageManager().queryIntentActivities(mainIntent, 0)
                            .iterator();
                    boolean isMain = false;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ActivityInfo ai = it.next().activityInfo;
                        if (ai != null && ai.name != null && ai.name.equals(activity.getClass().getName())) {
                            isMain = true;
                            break;
                        }
                    }
                    if (!isMain) {
                        // Not showing because we're not at a launcher activity.
                        return;
                    }
                }

                // mode_ values 0, 1, 3 and 4 give kinds 1 to 4. Any other value, including 2,
                // gives 0, which is passed on as 1. CaseEnum.ordinal turns the kind into an index
                // into styleMap, whose entry picks the branch below.
                int[] styleMap = {1, 2, 3, 4};
                int style = appAlert.mode_;
                int styleKind;
                if (style == 0) {
                    styleKind = 1;
                } else if (style == 1) {
                    styleKind = 2;
                } else if (style == 3) {
                    styleKind = 3;
                } else if (style == 4) {
                    styleKind = 4;
                } else {
                    styleKind = 0;
                }

                switch (styleMap[CaseEnum.ordinal(styleKind == 0 ? 1 : styleKind)]) {
                    case 1:
                        AndroidUtils.runOnMain(new ActivityTask(activity, appAlert, 17));
                        break;

                    case 2:
                        {
                            // The local animate shadows the field and is read from SliderManager.
                            // The mode-1 task is posted 200 ms later when it is true and at once
                            // otherwise.
                            boolean animate = SliderManager.animate;
                            SliderManager.handler.postDelayed(
                                    new AppAlertTask(activity, appAlert, animate),
                                    animate ? 200 : 0);
                            break;
                        }

                    case 3:
                        {
                            // Without a package name the notification gets a null intent.
                            // Otherwise revision_ is the request code, so alerts of different
                            // revisions get separate pending intents carrying their serialized
                            // alert.
                            PendingIntent pendingIntent = null;
                            if (appAlert.hasPackageName()) {
                                Intent serviceIntent = new Intent(activity, AppBrainService.class);
                                serviceIntent.setAction("appalert");
                                serviceIntent.putExtra("appbrain.internal.AppAlertNotificationManager.Alert",
                                        appAlert.toByteArray());
                                pendingIntent = PendingIntent.getService(activity, appAlert.revision_, serviceIntent, 67108864);
                            }
                            // With an empty title, the ticker uses the alert text and the title
                            // falls back to the application label.
                            String ticker = !TextUtils.isEmpty(appAlert.title_) ? appAlert.title_ : appAlert.text_;
                            String title = !TextUtils.isEmpty(appAlert.title_) ? appAlert.title_
                                    : PackageUtils.getPackageManager().getApplicationLabel(activity.getApplicationInfo())
                                    .toString();
                            String language = java.util.Locale.getDefault().getLanguage();
                            ConfigHolder.getInstance().createNotificationChannel(activity,
                                    LocalizedStrings.get(LocalizedStrings.ALERT_CHANNEL_NAME, language), LocalizedStrings.get(LocalizedStrings.ALERT_CHANNEL_DESCRIPTION, language));
                            Notification notification = ConfigHolder.getInstance().buildNotification(activity, title,
                                    appAlert.text_, pendingIntent);
                            // buildNotification can return null, in which case nothing is posted.
                            // Posting under the fixed tag with id revision_ replaces an earlier
                            // notification of the same revision.
                            if (notification != null) {
                                notification.tickerText = ticker;
                                notification.icon = activity.getApplicationInfo().icon;
                                notification.flags = 16;
                                notification.defaults &= ~2;
                                ((NotificationManager) activity.getSystemService("notification"))
                                        .notify("appbrain.internal.AppAlertNotificationManager", appAlert.revision_,
                                                notification);
                            }
                            // Reported as shown whether or not a notification was actually posted.
                            AdUtils.onAlertShown(appAlert, false);
                            break;
                        }

                    case 4:
                        {
                            // The holder is created once and shared. The alert is handed to an
                            // AlertIdleHandler that runs when the current thread's message queue
                            // goes idle.
                            if (AdUtils.interstitialHolder == null) {
                                AdUtils.interstitialHolder = new EmptyHolder();
                            }
                            EmptyHolder holder = AdUtils.interstitialHolder;
                            HashMap entries = SharedRegistry.cache;
                            Looper.myQueue().addIdleHandler(new AlertIdleHandler(activity, appAlert, holder));
                            break;
                        }

                    default:
                        break;
                }

                return;

            default:
                // Default mode. When the behavior's helper is non-null and its f() returns true,
                // this task and its view are passed to g0.b0_2.m.
                final n0.e_2 helper = ((SwipeDismissBehavior) data).a;
                if (helper != null && helper.f()) {
                    View view = (View) this.context;
                    WeakHashMap viewMap = g0.s0_2.a;
                    g0.b0_2.m(view, this);
                }
                return;
        }
    }
}
