/*
 * Reports free space on the data partition in KB, capped at Integer.MAX_VALUE, or -1 on any
 * failure; 1,000,000 blocks of 4096 bytes give 4,000,000.
 */
package app.prefs;

import android.os.Environment;
import android.os.StatFs;

public abstract class StorageInfoBase extends DeviceInfoBase {
   @Override
   public final int getFreeStorageKb() {
      try {
         StatFs fsinfo = new StatFs(Environment.getDataDirectory().getPath());
         return (int)Math.min(fsinfo.getAvailableBlocksLong() * fsinfo.getBlockSizeLong() / 1024L, Integer.MAX_VALUE);
      } catch (Throwable t) {
         return -1;
      }
   }
}
