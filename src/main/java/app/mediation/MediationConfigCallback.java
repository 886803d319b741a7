/*
 * Receives the config result for a waterfall. Kind 0 serves a MediatedBannerLoader, and any other
 * kind an InterstitialLoader held in target. Both branches ignore the result once the loader is
 * destroyed and report no fill when the batch is null or has no items. Otherwise they record the
 * batch label for the request, push the batch into the loader's waterfall and call loadNext.
 */
package app.mediation;

import app.prefs.Callback;
import app.proto.MeasurementBatch;

public final class MediationConfigCallback implements Callback {
    public final int kind;
    /**
     * accept casts this according to kind, so kind must match the type of loader passed in.
     */
    public final Object target;

    public MediationConfigCallback(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // app.prefs.Callback
    public final void accept(Object measurementBatch) {
        switch (kind) {
            case 0: {
                MeasurementBatch measurementBatch2 = (MeasurementBatch) measurementBatch;
                MediatedBannerLoader mediatedBannerLoader = (MediatedBannerLoader) target;
                if (mediatedBannerLoader.destroyed) {
                    return;
                }
                if (measurementBatch2 == null || measurementBatch2.items.size() == 0) {
                    // A null batch also stands for a failed fetch, so fetch errors and empty
                    // configs both end as onNoAd.
                    mediatedBannerLoader.callback.onNoAd();
                    return;
                } else {
                    MediationStats.getInstance().record(mediatedBannerLoader.requestId, measurementBatch2.label_);
                    mediatedBannerLoader.adapterQueue.push(measurementBatch2);
                    mediatedBannerLoader.loadNext();
                    return;
                }
            }
            default: {
                MeasurementBatch measurementBatch3 = (MeasurementBatch) measurementBatch;
                InterstitialLoader interstitialLoader = (InterstitialLoader) target;
                if (interstitialLoader.destroyed) {
                    return;
                }
                if (measurementBatch3 == null || measurementBatch3.items.size() == 0) {
                    // Unlike the banner branch, this one tears the loader down before the host
                    // hears onNoFill.
                    interstitialLoader.scheduleDestroy();
                    interstitialLoader.callback.onNoFill();
                    return;
                } else {
                    MediationStats.getInstance().record(interstitialLoader.requestId, measurementBatch3.label_);
                    interstitialLoader.pending.push(measurementBatch3);
                    InterstitialLoader.loadNext(interstitialLoader);
                    return;
                }
            }
        }
    }
}
