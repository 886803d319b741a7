/*
 * Holds a table sized by CaseEnum.values(3), with slots 1 and 2 set to 1 and 2 and every other
 * slot 0.
 */
package app.prefs;

import enums.CaseEnum;

public abstract class OrdinalHolder {
   public static final int[] ordinals = new int[CaseEnum.values(3).length];

   static {
      try {
         ordinals[1] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[2] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
