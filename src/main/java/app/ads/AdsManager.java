package app.ads;

import model.AdUnit;
import holder.AdHolder;
import loader.AdLoader;

public final class AdsManager extends AdLoader {
    public static AdsManager instance;
    public final AdPool pool;

    public AdsManager() {
        super(AdConfig.DEFAULT);
        this.pool = new AdPool();
    }

    /**
     * Synchronized so concurrent first calls build only one manager.
     */
    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    @Override
    public AdHolder createAd(AdUnit adUnit, String format) {
        // Every ad is built through this manager's single pool.
        return pool.create(adUnit, format);
    }
}
