/*
 * Static state shared by all app-alert slider bars, with a main-thread handler. sliders holds weak
 * references to the bars added, so removeAll can take every bar still alive off its parent and
 * then forget them all. animate tells whether the next bar slides in. createBackground builds the
 * pressed and normal background.
 */
package app.ads;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * State of the app-alert slider bar (AppAlertTask modes 1 and 2): the bars added so far, and
 * whether the next one still slides in. The first slide-in clears {@link #animate}
 * (ClearFlagOnAnimationEnd), so the bar re-added on later activities just appears.
 */
public final class SliderManager {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until a bar is added; removeAll allows for that.
     */
    public static ArrayList<WeakReference<View>> sliders;
    public static volatile boolean animate = true;

    private SliderManager() {
    }

    /**
     * Takes every slider bar off its activity (close button, or a click on the bar).
     */
    public static void removeAll() {
        if (sliders == null) {
            return;
        }
        for (WeakReference<View> ref : sliders) {
            View slider = ref.get();
            // Bars already collected, or no longer inside a ViewGroup, are skipped but still
            // cleared below.
            if (slider != null && slider.getParent() instanceof ViewGroup) {
                ((ViewGroup) slider.getParent()).removeView(slider);
            }
        }
        sliders.clear();
    }

    /**
     * Background that shows normal, and pressed while the bar or button is pressed.
     */
    public static Drawable createBackground(int normal, int pressed) {
        StateListDrawable drawable = new StateListDrawable();
        // The pressed state must come first: StateListDrawable takes the first matching entry, and
        // the empty set matches every state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressed));
        drawable.addState(new int[0], new ColorDrawable(normal));
        return drawable;
    }
}
