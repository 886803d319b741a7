/*
 * Keeps a wrapping index: starting from -1, advance(3) yields 0, 1, 2, 0. A listSize of 0 throws
 * ArithmeticException.
 */
package app.prefs;

public final class RoundRobinCounter {
   static {
      new LruMap();
   }

   public final UrlSpec owner;
   public int index = -1;

   public RoundRobinCounter(UrlSpec owner) {
      this.owner = owner;
   }

   public final synchronized void advance(int listSize) {
      this.index = (this.index + 1) % listSize;
   }
}
