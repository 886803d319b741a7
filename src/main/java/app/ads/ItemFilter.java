package app.ads;

import app.messages.Envelope;

/**
 * Filters to be applied to each item.
 */
public interface ItemFilter {
  /**
   * Returns whether the given item matches the filter.
   *
   * @param item the item to check
   * @return whether the item matches the filter
   */
  boolean matches(Envelope item);
}
