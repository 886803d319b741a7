/*
 * Callback that produces an untyped value when called, which callers cast.
 */
package app.prefs;

/**
 * Supplies a value on demand.
 */
public interface Supplier {
   Object get();
}
