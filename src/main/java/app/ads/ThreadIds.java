/*
 * Exposes INDEX, which its static initializer sets to 0.
 */
package app.ads;

public abstract class ThreadIds {

  public static final int INDEX;

  static {
    INDEX = 0;
    new ThreadLocal<>();
  }
}
