package app.ads;

import app.loader.AdLoader;
import app.proto.AdUnit;
import app.result.AdResult;

public final class AdRequestStore extends AdLoader {
    public static AdRequestStore instance;
    public final AdStore store = new AdStore(0);

    public AdRequestStore() {
        super(ServerUrls.mediationUrls);
    }

    /**
     * Results come from the local store rather than a network request.
     */
    @Override // app.loader.AdLoader
    public final AdResult load(AdUnit request, String source) {
        AdStore s = this.store;
        return s.get(request, source);
    }

    /**
     * Synchronized so that concurrent first calls share a single lazily created instance.
     */
    public static synchronized AdRequestStore getInstance() {
        if (instance == null) {
            instance = new AdRequestStore();
        }
        return instance;
    }
}
