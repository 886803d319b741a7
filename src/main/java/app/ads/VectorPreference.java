package app.ads;

import app.commands.AdCommand;
import app.prefs.CachedValue;
import app.prefs.PrefsEditor;
import app.prefs.PrefsStore;
import app.prefs.SerialTask;

/**
 * Cached preference holding the {@link VectorStats}. The vector is updated asynchronously.
 */
public final class VectorPreference extends CachedValue {
  /**
   * 60 * 60 * 1000 = 3,600,000, one hour in milliseconds.
   */
  public static final VectorPreference VECTOR =
      new VectorPreference("pref_vector", 60 * 60 * 1000L);

  public VectorPreference(String prefName, long maxAge) {
    super(prefName, maxAge);
  }

  @Override
  public Object fetch(PrefsStore prefs) {
    long ola = prefs.getLong("pref_ola", 0);
    // Missing counters read back as -1.
    int ac = prefs.getInt("pref_ac", -1);
    int ac7 = prefs.getInt("pref_ac7", -1);
    int ac30 = prefs.getInt("pref_ac30", -1);
    int f = prefs.getInt("pref_f", -1);
    int[] features;
    // A negative or missing pref_f means no features; pref_f2 is read only when pref_f exists.
    if (f < 0) {
      features = new int[0];
    } else {
      int f2 = prefs.getInt("pref_f2", -1);
      features = f2 < 0 ? new int[] { f } : new int[] { f, f2 };
    }
    return new VectorStats(ola, ac, ac7, ac30, features);
  }

  @Override
  public void configure(StateUpdater updater) {
    VectorStats vectorState = (VectorStats) get();
    SerialTask.execute(new AdCommand(this, updater, vectorState, 4));
  }

  @Override
  public void writeTo(PrefsEditor e, Object value) {
    VectorStats vectorState = (VectorStats) value;
    e.putLong("pref_ola", vectorState.ola);
    e.putInt("pref_ac", vectorState.ac);
    e.putInt("pref_ac7", vectorState.ac7);
    e.putInt("pref_ac30", vectorState.ac30);
    int[] features = vectorState.features;
    // Only the first two features are stored, under the keys fetch reads; a missing one is removed.
    // A negative first feature reads back as an empty list.
    if (features.length > 0) {
      e.putInt("pref_f", features[0]);
    } else {
      e.remove("pref_f");
    }
    if (features.length > 1) {
      e.putInt("pref_f2", features[1]);
    } else {
      e.remove("pref_f2");
    }
  }
}
