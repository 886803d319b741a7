/*
 * For the owning OfferwallPage, get fills a PageInfo builder from the screen orientation, the ad
 * format number, the optional "bt" and "bo" arguments and the ad id. It adds a title tag, then
 * appends the encoded pool payload to the source label as a query. hide closes the owner, destroy
 * delivers AD_CLICKED for the host's aid, and show only logs.
 */
package app.ads;

import android.text.TextUtils;

import app.messages.AdFormat;
import app.messages.PageInfo;
import app.messages.PageInfoBuilder;
import app.prefs.Supplier;
import app.util.AdUtils;


// Bridge that builds the offerwall URL and handles offerwall callbacks.
public final class OfferWallJsInterface implements Supplier, ScreenCallbacks {
    public final OfferwallPage owner;

    public OfferWallJsInterface(OfferwallPage owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        PageInfoBuilder pageInfoBuilder = PageInfo.newBuilder();
        int orientation = owner.themedContext.getResources().getConfiguration().orientation;
        pageInfoBuilder.d();
        PageInfo pageInfo = (PageInfo) pageInfoBuilder.b;
        pageInfo.bits |= 0x20;
        pageInfo.offset_ = orientation;
        AdFormat source = owner.source;
        pageInfoBuilder.d();
        pageInfo = (PageInfo) pageInfoBuilder.b;
        pageInfo.bits |= 2;
        pageInfo.requestId_ = source.number;

        // -1 is the default for a missing key, so a stored -1 looks like absence and is never
        // sent.
        int buttonTimeout = owner.arguments.getInt("bt", -1);
        if (buttonTimeout != -1) {
            pageInfoBuilder.d();
            pageInfo = (PageInfo) pageInfoBuilder.b;
            pageInfo.bits |= 4;
            pageInfo.position_ = buttonTimeout;
        }
        // containsKey is checked first because getBoolean returns false for a missing key, which
        // would make absence look like false.
        if (owner.arguments.containsKey("bo")) {
            boolean showButton = owner.arguments.getBoolean("bo");
            pageInfoBuilder.d();
            pageInfo = (PageInfo) pageInfoBuilder.b;
            pageInfo.bits |= 8;
            pageInfo.enabled_ = showButton;
        }
        if (owner.options.adId != null) {
            pageInfoBuilder.d();
            pageInfo = (PageInfo) pageInfoBuilder.b;
            pageInfo.bits |= 0x40;
            pageInfo.limit_ = owner.options.adId.id;
        }

        // E.g. fullscreen with custom analytics "abc" gives the title "abc&full"; with empty
        // custom analytics it is just "full".
        String tag = owner.host.isFullscreen() ? "full" : "frag";
        String prefix = owner.options.customAnalytics;

        pageInfoBuilder.setTitle(TextUtils.isEmpty(prefix) ? tag : prefix + "&" + tag);
        // The separator depends on whether the label already has a query: "page?x=1" gets "&",
        // while "page" gets "?".
        String targetUrl = owner.sourceLabel + (owner.sourceLabel.contains("?") ? "&" : "?");

        AdPool pool = owner.adPool;
        String url = targetUrl + OfferwallPage.encodePayload(pool.build(pageInfoBuilder.f(), "ow", pool.formatter.format(pool.entries, true)));
        return url;
    }

    @Override
    public final void show() {
        AdUtils.log("AdJavaScriptInterface.showOfferWall() called from offerwall");
    }

    @Override
    public final void hide() {
        owner.close();
    }

    @Override
    public final void destroy() {
        CallbackRegistry.deliver(Screen.getAid(owner.host), AdState.AD_CLICKED);
    }
}
