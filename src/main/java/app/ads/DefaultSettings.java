/*
 * Shared TimedValue marked valid with the smallest possible time, set once at class load.
 */
package app.ads;

import app.util.TimedValue;

/**
 * Holds the default value.
 */
public abstract class DefaultSettings {
  public static final TimedValue DEFAULT_POLICY = new TimedValue();

  static {
    DEFAULT_POLICY.time = Long.MIN_VALUE;
    DEFAULT_POLICY.valid = true;
  }
}
