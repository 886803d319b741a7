/*
 * Access-ordered map that evicts its least recently used entry once it holds more than 100
 * entries.
 */
package app.prefs;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    
    public LruCache(int initialCapacity) {
        super(initialCapacity, 0.75f, true);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        if (size() > 100) {
            return true ;
        }
        return false;
    }
}
