/*
 * Runnable for a MediatedBannerLoader whose kind picks one of two actions. Kind 0 is the one-time
 * wait that loadNext posts when its queue is empty. If the loader is still alive and holds no
 * current ad, it marks the request status 4 and reports a null banner. Any other kind is used by
 * the loader's refreshTask; it forwards onTimeout to the callback unless the loader was destroyed.
 */
package app.mediation;

public final class BannerTimeoutTask implements Runnable {
    public final int kind;
    public final MediatedBannerLoader banner;

    public BannerTimeoutTask(MediatedBannerLoader mediatedBannerLoader, int i) {
        this.kind = i;
        this.banner = mediatedBannerLoader;
    }

    @Override
    public final void run() {
        MediatedBannerLoader mediatedBannerLoader;
        switch (kind) {
            case 0:
                mediatedBannerLoader = banner;
                // Nothing was loaded in time: finish the request without a banner.
                if (!mediatedBannerLoader.destroyed && mediatedBannerLoader.currentAd == null) {
                    MediationStats stats = MediationStats.getInstance();
                    String requestId = mediatedBannerLoader.requestId;
                    // The lock on the shared stats object makes the lookup, the status change and
                    // the commit one step for other threads using the same object.
                    synchronized (stats) {
                        MediationRequest request = stats.findRequest(requestId);
                        if (request != null) {
                            request.status = 4;
                            stats.commit(request);
                        }
                    }
                    mediatedBannerLoader.callback.onBanner(null);
                }
                return;
            default:
                mediatedBannerLoader = banner;
                if (mediatedBannerLoader.destroyed) {
                    return;
                }
                mediatedBannerLoader.callback.onTimeout();
                return;
        }
    }
}
