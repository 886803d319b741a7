/*
 * Click listener for one alert in one activity. It hands the click to a StoreLinkClickListener as
 * a dialog click with no dialog and which set to 0, then removes the sliders.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import app.ads.SliderManager;
import app.ads.StoreLinkClickListener;
import app.messages.ServerConfig;

/**
 * Kind 4: a click on the app-alert slider bar. It does what the dialog's OK button does (record
 * the click, open the alert's store page) and takes the bar away.
 */
public final class ActivityClickAction implements View.OnClickListener {
    public final ServerConfig alert;
    public final Activity activity;
    public final int kind;

    public ActivityClickAction(ServerConfig alert, Activity activity, int kind) {
        this.alert = alert;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new StoreLinkClickListener(activity, alert).onClick(null, 0);
        // Removes every slider through SliderManager, not only the one whose bar was clicked.
        SliderManager.removeAll();
    }
}
