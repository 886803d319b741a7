/*
 * Keeps server-sent settings as strings in two preference stores and reads them back through typed
 * getters that fall back to a default. saveRecord applies a sync message: it may clear a store,
 * then writes or removes its entries and stamps the record time. It then posts a task to the main
 * thread and passes the message to a snapshot of the listeners. The two timestamps are also kept
 * in volatile fields, loaded from preferences at construction.
 */
package app.ads;

import app.messages.Endpoint;
import app.messages.SyncOptions;
import app.prefs.AndroidUtils;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;
import app.prefs.Callback;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads settings from preferences and stores the settings received from the server.
 */
public final class StatsStore {

  public final ArrayList listeners = new ArrayList();
  public final ActionWrapper handler = new ActionWrapper(this, 0);
  public volatile long remSetLutTime;
  public volatile long lastRecordTime;

  public StatsStore() {
    PrefsManager manager = PrefsManager.instance;
    // Both timestamps default to 0 when never saved.
    remSetLutTime = PrefsLoader.awaitStore(manager.sdkPrefs).getLong("remsetlut", 0L);
    lastRecordTime = PrefsLoader.awaitStore(manager.sdkPrefs).getLong("last_rec_prf", 0L);
  }

  /**
   * Values are stored as strings; "12" gives 12, while a missing key or "abc" gives defValue.
   */
  public static int getInt(String key, int defValue) {
    String s;
    s = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs).getString(key, null);
    if (s == null) {
      return defValue;
    } else {
      try {
        return Integer.parseInt(s);
      }
      catch (Throwable t) {
        return defValue;
      }
    }
  }

  public static String getString(String key, String defValue) {
    return PrefsLoader.awaitStore(PrefsManager.instance.intPrefs).getString(key, defValue);
  }

  public static double getDouble(String key, double defValue) {
    String d;

    d = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs).getString(key, null);
    if (d == null) {
      return defValue;
    } else {
      try {
        return Double.parseDouble(d);
      }
      catch (Exception e) {
        return defValue;
      }
    }
  }

  public static long getLong(String key, long defValue) {
    String l;
    l = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs).getString(key, null);
    if (l == null) {
      return defValue;
    } else {
      try {
        return Long.parseLong(l);
      }
      catch (Throwable t) {
        return defValue;
      }
    }
  }

  /**
   * A missing key counts from 0, so the first call stores 1.
   */
  public static void incrementCount(String key) {
    PrefsStore store;
    PrefsEditor edit;
    store = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
    edit = new PrefsEditor(store);
    edit.putInt(key, store.getInt(key, 0) + 1);
    PrefsManager.applyEditor(edit);
  }

  public final void saveRecord(SyncOptions options) {
    ArrayList toNotify;
    // The ext store is written when bit 2 is set with retryOnFailure_ true, which clears it first,
    // or when fallback entries exist.
    if ((options.bitField & 2) == 2 && options.retryOnFailure_ || options.fallbackEndpoints_.size() > 0) {
      PrefsEditor prefs;
      prefs = new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.extPrefs));
      if ((options.bitField & 2) == 2 && options.retryOnFailure_) {
        prefs.clear();
      }
      StatsStore.applyChanges(options.fallbackEndpoints_, prefs);
      PrefsManager.applyEditor(prefs);
    }
    // The same rule applies to the int store, with bit 1 and enabled_ deciding the clear.
    if ((options.bitField & 1) == 1 && options.enabled_ || options.endpoints_.size() > 0) {
      PrefsEditor edit = new PrefsEditor(PrefsLoader.awaitStore(PrefsManager.instance.intPrefs));
      if ((options.bitField & 1) == 1 && options.enabled_) {
        edit.clear();
      }
      StatsStore.applyChanges(options.endpoints_, edit);
      PrefsManager.applyEditor(edit);
    }
    PrefsStore store = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
    // The record time is updated on every call, while remsetlut changes only when verbose_ is set.
    long now = lastRecordTime = System.currentTimeMillis();
    PrefsEditor edit = new PrefsEditor(store);
    edit.putLong("last_rec_prf", lastRecordTime);
    if (options.verbose_) {
      remSetLutTime = now;
      edit.putLong("remsetlut", remSetLutTime);
    }

    edit.apply();

    AndroidUtils.runOnMain(new RunnableTask(0));
    synchronized (listeners) {

      // Callbacks run on a copy taken under the lock, so no lock is held while they run and the
      // list may change meanwhile.
      toNotify = new ArrayList(listeners);

    }
    Iterator iterator = toNotify.iterator();
    while (iterator.hasNext()) {
      // Each registered listener is told about the applied settings.
      ((Callback) iterator.next()).accept(options);
    }
  }

  /**
   * An endpoint whose bit 4 is set and whose remove flag is true removes its key. Any other
   * endpoint writes its value under its key. Entries are applied in order, so a later entry for the
   * same key wins.
   */
  public static void applyChanges(k1.g0_2 endpoints, PrefsEditor editor) {
    // An endpoint with bit 4 set and remove_ true removes its key, and any other endpoint writes
    // its value. Entries are applied in order, so a later entry for the same key wins.
    for (Endpoint ep : (Iterable<Endpoint>) endpoints) {
      if ((ep.bitField & 4) == 4 && ep.remove_) {
        editor.remove(ep.key_);
        continue;
      }
      editor.putString(ep.key_, ep.value_);
    }
  }

}
