/*
 * A lazily created singleton loader built with the SDK server URLs. It answers each resolve
 * request by passing the ad unit and format to its own AdPool.
 */
package app.ads;

import app.payload.AdHolder;
import app.loader.AdLoader;

public final class AdsManager extends AdLoader {
    public static AdsManager instance;
    public final AdPool pool;

    public AdsManager() {
        super(ServerUrls.sdkServerUrls);
        this.pool = new AdPool();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    @Override
    public AdHolder resolve(k1.c0_2 adUnit, String format) {
        return pool.create(adUnit, format);
    }
}
