package app.ui;

import android.view.View;

import app.util.AdUtils;

/**
 * Kind 3: click on a single-app banner (AdViewFactory). The url is the app's package followed by
 * the banner's query (bt, id, tag); it opens the app's store page from the view's context.
 * The query has no receiver in this tree and is not sent.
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
        int query = url.indexOf('?');
        AdUtils.openStore(view.getContext(), query < 0 ? url : url.substring(0, query), kind);
    }
}
