/*
 * Persists the map as one preference string with one entry per line: the key, a single space, then
 * the message bytes in Base64.
 */
package app.ads;

import android.util.Base64;

import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;
import app.util.AdUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * String keys map to message values, stored in the sdk prefs under "InstallTrackingMap". The data
 * is loaded lazily on first access, and the whole map is rewritten after every change.
 */
public final class InstallTrackingMap implements Map {
  /**
   * Used only to decode each stored Base64 value back into a message.
   */
  public final k1.w_2 parser;
  /**
   * Null until ensureLoaded first runs, and non-null from then on.
   */
  public HashMap map;

  public InstallTrackingMap(k1.w_2 parser) {
    this.parser = parser;
  }

  public final void ensureLoaded() {
    if (map != null) {
      return;
    }
    map = new HashMap<String, k1.c0_2>();
    PrefsStore sdkStore = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
    // An empty stored string splits into one empty entry, which has no space and is skipped, so a
    // fresh install loads an empty map.
    String[] entries = sdkStore.getString("InstallTrackingMap", "").split("\n");
    for (String entry : entries) {
      // The limit of 2 ends the key at the first space, so "k QUJD" gives key "k" and value
      // "QUJD", and lines without a space are skipped.
      String[] split = entry.split(" ", 2);
      if (split.length != 2) {
        continue;
      }
      k1.c0_2 event = AdUtils.decodeEvent(parser, split[1]);
      // Entries with an empty key or an undecodable value are dropped without notice, and the next
      // save rewrites the string without them.
      if (split[0].length() > 0 && event != null) {
        map.put(split[0], event);
      }
    }
  }

  public final void save() {
    StringBuilder newPref = new StringBuilder();
    for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
      if (newPref.length() > 0) {
        newPref.append("\n");
      }
      newPref.append((String) entry.getKey());
      newPref.append(" ");
      final String base64 =
              Base64.encodeToString(((k1.c0_2) entry.getValue()).toByteArray(), Base64.NO_WRAP);
      newPref.append(base64);
    }
    PrefsStore sdkStore = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
    PrefsEditor editor = new PrefsEditor(sdkStore);
    editor.putString("InstallTrackingMap", newPref.toString());
    PrefsManager.applyEditor(editor);
  }

  @Override
  public final void clear() {
    ensureLoaded();
    map.clear();
    save();
  }

  @Override
  public final boolean containsKey(Object key) {
    ensureLoaded();
    return map.containsKey(key);
  }

  @Override
  public final boolean containsValue(Object value) {
    ensureLoaded();
    return map.containsValue(value);
  }

  @Override
  public final Set entrySet() {
    ensureLoaded();
    // Returns the backing map's own view; only put, putAll, remove and clear call save.
    return map.entrySet();
  }

  @Override
  public final Object get(Object key) {
    ensureLoaded();
    return map.get(key);
  }

  @Override
  public final boolean isEmpty() {
    ensureLoaded();
    return map.isEmpty();
  }

  @Override
  public final Set keySet() {
    ensureLoaded();
    return map.keySet();
  }

  @Override
  public final Object put(Object key, Object value) {
    // A non-String key or a value of another type throws ClassCastException here, before anything
    // is loaded or saved.
    String stringKey = (String) key;
    k1.c0_2 event = (k1.c0_2) value;
    ensureLoaded();
    k1.c0_2 put = (k1.c0_2) map.put(stringKey, event);
    save();
    return put;
  }

  @Override
  public final void putAll(Map map) {
    ensureLoaded();
    this.map.putAll(map);
    save();
  }

  @Override
  public final Object remove(Object key) {
    ensureLoaded();
    k1.c0_2 remove = (k1.c0_2) this.map.remove(key);
    save();
    return remove;
  }

  @Override
  public final int size() {
    ensureLoaded();
    return map.size();
  }

  @Override
  public final Collection values() {
    ensureLoaded();
    return map.values();
  }
}
