/*
 * Close handler for the app-alert slider: a click removes every slider bar and then reports the
 * alert finished with no click, so onClick never reads kind.
 */
package actions;

import android.view.View;

import app.ads.SliderManager;
import app.messages.ServerConfig;
import app.util.AdUtils;

/**
 * Kind 4: the close button of the app-alert slider. The bars go away and the alert is finished
 * without a click, so it is not shown again.
 */
public final class ClickAction implements View.OnClickListener {
    public final ServerConfig alert;
    public final int kind;

    public ClickAction(ServerConfig alert, int kind) {
        this.alert = alert;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SliderManager.removeAll();
        // The false argument records that the alert ended without a click.
        AdUtils.onAlertFinished(alert, false);
    }
}
