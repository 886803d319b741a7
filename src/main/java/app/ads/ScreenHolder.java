/*
 * Creates and tracks the one Screen shown inside an AdDialogHost. createView picks the screen from
 * the "screen" argument, reports CREATED or CREATION_FAILED for the aid, and stamps startTime;
 * isScreenActive and resume then read the stored screen and time, so they rely on createView
 * having run first.
 */
package app.ads;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import app.util.AdUtils;

import java.util.List;

public final class ScreenHolder {
    public Screen screen;
    public long startTime;
    public AdDialogHost host;

    /**
     * Every failure path delivers CREATION_FAILED for "aid" (-1 if absent), clears screen and
     * returns an empty View. The paths are SDK off, unknown screen id, and createView throwing or
     * returning null. A host that handed the screen on to AppBrainActivity gets an empty View and
     * no callback: that activity reports for the same "aid".
     */
    public final View createView(AdDialogHost dialog, Bundle savedInstanceState) {
        this.host = dialog;
        boolean sdkOn = AdsSession.instance.isEnabled();
        AdState creationFailed = AdState.CREATION_FAILED;
        if (!sdkOn) {
            int aid = this.host.getArguments().getInt("aid", -1);
            CallbackRegistry.deliver(aid, creationFailed);
            this.screen = null;
            return new View(this.host.getActivity());
        }
        if (dialog.isDestroyed()) {
            this.screen = null;
            return new View(this.host.getActivity());
        }
        List screenTypes = AdsUtils.screenTypes;
        Screen screen;
        String screenId = dialog.getArguments().getString("screen");
        // The four known ids map to their screen classes; anything else, including a missing id,
        // gives null.
        if ("interstitial".equals(screenId)) {
            screen = new InterstitialView(dialog);
        } else if ("offerwall".equals(screenId)) {
            screen = new OfferwallPage(dialog);
        } else if ("app_popup".equals(screenId)) {
            screen = new AppPopupScreen(dialog);
        } else if ("redirect".equals(screenId)) {
            screen = new RedirectScreen(dialog);
        } else {
            screen = null;
        }
        this.screen = screen;
        if (this.screen == null) {
            int aid2 = this.host.getArguments().getInt("aid", -1);
            CallbackRegistry.deliver(aid2, creationFailed);
            this.screen = null;
            return new View(this.host.getActivity());
        }
        View view = null;
        // Exceptions from the screen are logged and treated like a null view.
        try {
            view = this.screen.createView(dialog.getArguments(), savedInstanceState);
        } catch (Exception e) {
            AdUtils.logError("Creating AppBrainScreen", e);
        }
        if (view == null) {
            int aid3 = this.host.getArguments().getInt("aid", -1);
            CallbackRegistry.deliver(aid3, creationFailed);
            this.screen = null;
            return new View(this.host.getActivity());
        }
        // A fresh creation reports CREATED and starts the clock; a recreation restores StartTime
        // instead, so the timer spans recreation and CREATED is not sent again.
        if (savedInstanceState == null) {
            this.startTime = SystemClock.elapsedRealtime();
            int aid4 = dialog.getArguments().getInt("aid", -1);
            CallbackRegistry.deliver(aid4, AdState.CREATED);
        } else {
            this.startTime = savedInstanceState.getLong("StartTime");
        }
        return view;
    }

    public final boolean isScreenActive() {
        boolean hasScreen = screen != null;
        if (hasScreen) {
            // Ready screens count as active; an unready app popup stays active only for bbt ms,
            // default 3000: started at 10000 ms, it is active at 12500 and not at 13000.
            boolean ready = screen.isReady();
            if (!ready) {
                boolean appPopup = screen.isAppPopup();
                if (appPopup) {
                    long now = SystemClock.elapsedRealtime();
                    long delay = startTime;
                    StatsStore current = SharedState.instance;
                    long timeout = StatsStore.getInt("bbt", 3000);
                    return now < (delay + timeout);
                }
                return false;
            }
            return true;
        }
        return false;
    }

    public final void resume() {
        // With no screen, the check expects the SDK to be off, and the host is closed either way.
        if (screen == null) {
            boolean enabled = AdsSession.instance.isEnabled();
            AdUtils.checkCondition("Resume AppBrainScreen without screen set while SDK enabled", !enabled);
            host.close();
            return;
        }
        String name = screen.getScreenName();
        // With a screen, onShown is forwarded on each resume.
        screen.onShown();
    }
}
