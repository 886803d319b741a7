/*
 * Memoizes another Supplier with double-checked locking on a volatile field.
 */
package app.prefs;

public final class LazySupplier implements Supplier {
   public final Supplier source;
   public volatile boolean initialized = false;
   public volatile Object value;

   public LazySupplier(Supplier supplier) {
      this.source = supplier;
   }

   @Override
   public final Object get() {
      Object aRef = this.value;
      if (aRef == null) {
         synchronized (this) {
            aRef = this.value;
            // A null result is not kept, so the source is called again on the next get.
            if (aRef == null) {
               aRef = this.source.get();
               this.value = aRef;
               this.initialized = true;
            }
         }
      }

      return aRef;
   }
}
