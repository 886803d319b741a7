/*
 * Returns a per-install timestamp kept in the SDK preference store, writing it on first use.
 */
package app.prefs;

public final class InstalledSinceSupplier implements Supplier {
   // Seconds since the epoch of the first call, stored on first use.
   @Override
   public final Object get() {
      PrefsStore prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
      int val = 0;

      try {
         // The stored value is narrowed to int. A read that throws counts as missing, the same as
         // 0.
         val = (int)prefs.getLong("installed-since", 0L);
      } catch (Exception e) {
      }

      if (val == 0) {
         val = (int)(System.currentTimeMillis() / 1000L);
         prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
         PrefsEditor ed = new PrefsEditor(prefs);
         ed.putInt("installed-since", val);
         PrefsManager.applyEditor(ed);
      }

      return val;
   }
}
