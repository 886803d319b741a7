/*
 * Wraps an AdView so BannerController can reach it and ask whether it is on screen.
 */
package app.banner;

/**
 * What BannerController drives: the banner view, and whether the user can see it.
 */
public final class AdContainer {
    public final AdView view;

    public AdContainer(AdView view) {
        this.view = view;
    }

    /**
     * Visible when the view and all its ancestors are visible and attached to a window.
     */
    public final boolean isVisible() {
        // View.isShown is false while the view is detached or any ancestor is not VISIBLE.
        return view.isShown();
    }
}
