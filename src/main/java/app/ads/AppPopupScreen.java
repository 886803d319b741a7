/*
 * Wraps an OfferwallPage: every Screen callback passes straight to the page, and only
 * getScreenName differs, so the host sees the same page under the app_popup name.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;

/**
 * Screen "app_popup": the offerwall page shown as a popup for the request's source (a banner click
 * or a skipped interstitial). It is the offerwall page under another screen name; Screen reports it
 * as an app popup, which keeps Back blocked for "bbt" ms while it loads.
 */
public final class AppPopupScreen extends Screen {
    public final OfferwallPage page;

    public AppPopupScreen(AdDialogHost host) {
        super(host);
        // The page shares this screen's host.
        page = new OfferwallPage(host);
    }

    @Override
    public final View createView(Bundle arguments, Bundle savedInstanceState) {
        return page.createView(arguments, savedInstanceState);
    }

    @Override
    public final String getScreenName() {
        return "app_popup";
    }

    @Override
    public final boolean isReady() {
        // Readiness comes from the page alone.
        return page.isReady();
    }

    @Override
    public final void onShown() {
        page.onShown();
    }

    @Override
    public final void onPause() {
        page.onPause();
    }

    @Override
    public final void onHide() {
        page.onHide();
    }
}
