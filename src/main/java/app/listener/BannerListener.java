/*
 * Two callbacks: a flag for the load result and a notice of a click.
 */
package app.listener;

/**
 * What a banner adapter reports: the load result and clicks.
 */
public interface BannerListener {
    void onBannerLoaded(boolean success);

    void onClick();
}
