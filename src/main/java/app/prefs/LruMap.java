/*
 * A map capped at 100 entries: adding a 101st drops the eldest, which with the default constructor
 * is the first one inserted.
 */
package app.prefs;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {

   @Override
   public final boolean removeEldestEntry(Map.Entry eldest) {
      return this.size() > 100;
   }
}
