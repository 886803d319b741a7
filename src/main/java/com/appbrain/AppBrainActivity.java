/*
 * Activity that hosts an SDK Screen. onCreate has the ScreenHolder build the view from the intent
 * extras, which getArguments returns, and wraps it in a card; the lifecycle callbacks then forward
 * to the holder's screen. The AdDialogHost methods map the host contract onto the activity itself:
 * close finishes it, isClosed reports finishing, and it declares itself persistent.
 * reportDismissed runs on pause, stop and destroy alike, so it is called at each of those steps as
 * the activity winds down.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.ads.AdDialogHost;
import app.ads.Screen;
import app.ads.ScreenHolder;

/**
 * The SDK's own activity: hosts the Screen named by the "screen" argument (interstitial,
 * offerwall, app popup, redirect), the same way AdDialogFragment does inside the app's activity.
 * The arguments travel as the intent's extras.
 */
public final class AppBrainActivity extends Activity implements AdDialogHost {
    public final ScreenHolder controller = new ScreenHolder();

    /**
     * Shows the screen described by args in a new AppBrainActivity started from activity.
     */
    public static void start(Activity activity, Bundle args) {
        Intent intent = new Intent(activity, AppBrainActivity.class);
        // The arguments travel as intent extras, which getArguments reads back in the new
        // activity.
        intent.putExtras(args);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // savedInstanceState is passed so the holder can restore from what onSaveInstanceState
        // stored, such as StartTime.
        setContentView(Screen.wrapInCard(controller.createView(this, savedInstanceState)));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Screen screen = controller.screen;
        // On a configuration change the screen may supply a replacement view; when it returns
        // null, the current content stays.
        View extraView = screen == null ? null : screen.getExtraView();
        if (extraView != null) {
            setContentView(Screen.wrapInCard(extraView));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.resume();
    }

    @Override
    protected void onPause() {
        // The screen is hidden and paused before super.onPause, so its callbacks run while the
        // activity is still being paused.
        Screen screen = controller.screen;
        if (screen != null) {
            Screen.reportDismissed(screen);
            screen.onHide();
            screen.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        Screen screen = controller.screen;
        if (screen != null) {
            Screen.reportDismissed(screen);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Screen screen = controller.screen;
        if (screen != null) {
            Screen.reportDismissed(screen);
            screen.onHide();
            screen.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The holder's start time is saved next to the screen's own state, so a recreated activity
        // gets both back in savedInstanceState.
        outState.putLong("StartTime", controller.startTime);
        Screen screen = controller.screen;
        if (screen != null) {
            screen.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Back is ignored while the screen asks for it (an app popup during its "bbt" time).
     */
    @Override
    public void onBackPressed() {
        // While the holder reports the screen active, back is swallowed; otherwise the default
        // handling finishes the activity.
        if (!controller.isScreenActive()) {
            super.onBackPressed();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Bundle getArguments() {
        Bundle extras = getIntent().getExtras();
        // An activity started without extras still gets an empty bundle, so callers never see null
        // here.
        return extras == null ? new Bundle() : extras;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean isClosed() {
        // isFinishing turns true once close has called finish, so a screen can tell that its host
        // is going away.
        return isFinishing();
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public boolean showInterstitial() {
        return false;
    }
}
