/*
 * On click, casts owner to AdViewFactory and opens the store entry for that factory's
 * adData.target. It uses the clicked view's context and passes kind as the third argument.
 */
package app.ui;

import android.view.View;

import app.util.AdUtils;

/**
 * Kind 3: click on a single-app banner (AdViewFactory, the owner): opens the store page of the app
 * the banner shows (its ScreenConfig target) from the view's context. The url is the banner's
 * label (the server's url with bt, id, tag); it has no receiver in this tree and is not sent.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final String url;

    public ClickListener(Object owner, int kind, String url) {
        this.owner = owner;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // owner must be an AdViewFactory, or the cast throws ClassCastException.
        AdUtils.openStore(view.getContext(), ((app.ads.AdViewFactory) owner).adData.target, kind);
    }
}
