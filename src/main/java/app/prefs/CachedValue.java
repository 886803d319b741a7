/*
 * Lazily loads one value from the SDK preference store and caches it. get locks the instance and
 * calls refresh, which calls the subclass's fetch only once; every later call returns the stored
 * value.
 */
package app.prefs;

import app.ads.StateUpdater;

public abstract class CachedValue implements Supplier {
    
    public final String timestampKey;
    
    public final long maxAge;
    
    public boolean loaded;
    
    public boolean dirty;
    
    public Object value;

    public CachedValue(String key, long maxAge) {
        // The timestamp key is the given key plus "_timestamp", so "ads" becomes "ads_timestamp".
        this.timestampKey = key.concat("_timestamp");
        this.maxAge = maxAge;
    }
    

    public abstract Object fetch(PrefsStore prefs);

    public abstract void configure(StateUpdater updater);
    
    public abstract void writeTo(PrefsEditor editor, Object value);

    @Override
    public final synchronized Object get() {
        refresh();
        return value;
    }

    public final void refresh() {
        if (this.loaded) {
            return;
        }
        loaded = true;
        
        PrefsStore sdkPrefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
        value = fetch(sdkPrefs);
    }
}
