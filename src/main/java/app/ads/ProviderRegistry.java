/*
 * Loads ads from the SDK server URLs, resolving each ad unit and name to a holder through its
 * AdPool.
 */
package app.ads;

import app.payload.AdHolder;
import app.loader.AdLoader;

public final class ProviderRegistry extends AdLoader {
    public static ProviderRegistry instance;
    public final AdPool delegate = new AdPool();

    public ProviderRegistry() {
        super(ServerUrls.sdkServerUrls);
    }

    @Override // app.loader.AdLoader
    public final AdHolder resolve(k1.c0_2 adUnit, String name) {
        return this.delegate.create(adUnit, name);
    }
}
