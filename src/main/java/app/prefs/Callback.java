/*
 * Single-method callback taking an untyped result, which implementers cast.
 */
package app.prefs;

/**
 * One-argument callback: receives a result (a FetchResult, a Bitmap, a config, a flag ...).
 */
public interface Callback {
   void accept(Object value);
}
