package app.ads;

import app.holder.AdHolder;
import app.loader.AdLoader;
import app.model.AdUnit;

/**
 * A loader with the default settings that hands every resolve call to its own ResolverDelegate.
 */
public final class ProviderRegistry extends AdLoader {
    public static ProviderRegistry instance;
    public final ResolverDelegate delegate = new ResolverDelegate(1);

    public ProviderRegistry() {
        super(LoaderSettings.defaults);
    }

    @Override // app.loader.AdLoader
    public final AdHolder resolve(AdUnit adUnit, String name) {
        return this.delegate.resolve(adUnit, name);
    }
}
