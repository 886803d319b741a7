/*
 * Runnable with three actions on an InterstitialLoader, chosen by kind. Kind 0 starts the config
 * load for the ad unit with config kind 1, and kind 1 tears the loader down once. Any other kind
 * is the one-time wait posted from loadNext, which fails the request if no attempt is current.
 */
package app.mediation;

import app.host.AdHost;

import java.util.ArrayList;

public final class MediationTask implements Runnable {
    public final int kind;
    public final InterstitialLoader loader;

    public MediationTask(InterstitialLoader interstitialLoader, int i) {
        this.kind = i;
        this.loader = interstitialLoader;
    }

    @Override
    public final void run() {
        InterstitialLoader interstitialLoader = this.loader;
        switch (kind) {
            case 0:
                if (MediationConfigCache.instance == null) {
                    MediationConfigCache.instance = new MediationConfigCache();
                }
                // Load the mediation config.
                MediationConfigCache.instance.load(
                        interstitialLoader.adUnit,
                        1,
                        new MediationConfigCallback(interstitialLoader, 1)
                );
                return;
            case 1:
                // destroyed is checked and set here, so teardown runs once however many times
                // scheduleDestroy is called.
                if (interstitialLoader.destroyed) {
                    return;
                }
                // Stop all loading immediately and destroy all.
                interstitialLoader.destroyed = true;
                InterstitialQueue queue = interstitialLoader.queue;
                ArrayList items = queue.items;
                for (MediatedInterstitial interstitial : (ArrayList<MediatedInterstitial>) items) {
                    interstitial.destroy();
                }
                // Each attempt releases its adapter first; then the list is emptied and current is
                // cleared, so no attempt survives teardown.
                items.clear();
                queue.current = null;
                // Unregisters the observer that the constructor registered with AdHost.
                AdHost.unregister(interstitialLoader.lifecycleObserver);
                return;
            default:
                // Nothing was loaded in time: finish the request as failed.
                if (!interstitialLoader.destroyed && interstitialLoader.queue.current == null) {
                    // This is the same ending as an exhausted waterfall in loadNext: status 4,
                    // teardown, then onFailedToLoad(1).
                    MediationStats stats = MediationStats.getInstance();
                    String requestId = interstitialLoader.requestId;
                    synchronized (stats) {
                        MediationRequest request = stats.findRequest(requestId);
                        if (request != null) {
                            request.status = 4;
                            stats.commit(request);
                        }
                    }
                    interstitialLoader.scheduleDestroy();
                    interstitialLoader.callback.onFailedToLoad(1);
                }
                return;
        }
    }
}
