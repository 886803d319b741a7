/*
 * Lazily creates one shared loader configured with the mediation URLs. Its resolve step hands each
 * request and source to its AdPool, which builds the resulting AdHolder.
 */
package app.ads;

import app.loader.AdLoader;
import app.payload.AdHolder;

public final class AdRequestStore extends AdLoader {
    public static AdRequestStore instance;
    public final AdPool store = new AdPool();

    public AdRequestStore() {
        super(ServerUrls.mediationUrls);
    }

    @Override // app.loader.AdLoader
    public final AdHolder resolve(k1.c0_2 request, String source) {
        return store.create(request, source);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AdRequestStore getInstance() {
        if (instance == null) {
            instance = new AdRequestStore();
        }
        return instance;
    }
}
