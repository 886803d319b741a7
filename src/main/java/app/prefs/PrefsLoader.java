/*
 * Loads one named preference store and lets other threads block until it is ready. initialize does
 * the loading; awaitStore reads the result, waiting only while PrefsManager's initState is 2.
 * Loaders with the same name share one PrefsStore through the static PrefsStore.instances map.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AdUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PrefsLoader {
   public final PrefsManager config;
   public final CountDownLatch readyLatch;
   public volatile PrefsStore store;
   public final String name;

   public PrefsLoader(PrefsManager mgr, String name) {
      this.config = mgr;
      this.readyLatch = new CountDownLatch(1);
      this.name = name;
   }

   public static void initialize(PrefsLoader task) {
      String prefName = task.name;
      Context ctx = AdUtils.getContext();
      HashMap instances = PrefsStore.instances;
      PrefsStore existing;
      // Locking the shared map ensures that concurrent loads of one name create and read the file
      // only once.
      synchronized(instances) {
         existing = (PrefsStore)instances.get(prefName);
         if (existing == null) {
            File prefsDir = new File(ctx.getFilesDir(), "ab");
            prefsDir.mkdirs();
            // The store lives in the ab folder under the files directory; for example, ab_sdk_pref
            // is read from ab/ab_sdk_pref.dat.
            File prefsFile = new File(prefsDir, prefName + ".dat");
            existing = new PrefsStore(prefsFile);
            if (prefsFile.exists()) {
               existing.read();
            } else {
               // Migrate from the legacy SharedPreferences file if there is one.
               String pkgDataDir = ctx.getFilesDir().getParent();
               File prefDir = new File(pkgDataDir, "shared_prefs");
               File legacyFile = new File(prefDir, prefName + ".xml");
               if (legacyFile.exists()) {
                  SharedPreferences legacyPrefs = ctx.getSharedPreferences(prefName, 0);
                  existing.loadFrom(legacyPrefs);
               }
            }

            instances.put(prefName, existing);
         }
      }

      // The store is published before the latch is released, so a waiter woken by countDown sees
      // it.
      task.store = existing;
      task.readyLatch.countDown();
   }

   public static PrefsStore awaitStore(PrefsLoader task) {
      PrefsStore s = task.store;
      // With initState 1 or 3 this returns the current store without waiting, which is null if
      // initialize has not yet run.
      if (s == null && task.config.initState == 2) {
         try {
            boolean reached = task.readyLatch.await(1L, TimeUnit.MINUTES);
            if (!reached) {
               // A timeout is turned into the same RuntimeException as a real interrupt.
               throw new InterruptedException();
            }
         } catch (InterruptedException e) {
            throw new RuntimeException("Timeout waiting for SharedPreferences to initialize.");
         }

         s = task.store;
      }

      return s;
   }
}
