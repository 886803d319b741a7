/*
 * Adds the state of one display to the screen flags built by the superclass.
 */
package app.prefs;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import app.util.AdUtils;

public class DisplayInfo extends StorageInfoBase {
   // Packs the state of the default display above the flags of the superclass.
   @Override
   public final int getScreenFlags(Context ctx) {
      int code = 0;

      try {
         DisplayManager manager = (DisplayManager)ctx.getSystemService(Context.DISPLAY_SERVICE);
         Display[] displays = manager.getDisplays();
         if (displays != null && displays.length > 0) {
            // displays[0] is kept unless it is invalid or a later valid display has ID 0; the scan
            // stops at the first such display.
            Display bestDisplay = displays[0];

            for (int i = 1; i < displays.length; i++) {
               if (displays[i].isValid()) {
                  if (displays[i].getDisplayId() == 0) {
                     bestDisplay = displays[i];
                     break;
                  }

                  if (!bestDisplay.isValid()) {
                     bestDisplay = displays[i];
                  }
               }
            }

            // The code is odd whenever a display was found, so it differs from the 0 left by a
            // failure; state 2 gives 5.
            code = bestDisplay.getState() * 2 + 1;
         }
      } catch (Throwable t) {
         AdUtils.logError("Problem getting screenflags", t);
      }

      // Shifting by two leaves the low bits for the superclass value, so code 5 becomes 20 plus
      // that value. On failure only the superclass value remains.
      return (code << 2) + super.getScreenFlags(ctx);
   }
}
