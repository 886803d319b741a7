/*
 * Adapts an Android LocaleList to the LocaleListProvider interface by passing each query (language
 * tags, locale at an index, size, emptiness, text form and hash) straight to the wrapped list.
 */
package app.locale;

import android.os.LocaleList;

import app.util.ObjectUtils;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListProvider {
  public final LocaleList localeList;

  /**
   * The argument must be a LocaleList; any other type fails this cast with a ClassCastException
   * when the wrapper is built, not when it is first used.
   */
  public LocaleListWrapper(Object wrapped) {
    this.localeList = (LocaleList)wrapped;
  }

  @Override
  public final String getLanguageTags() {
    return this.localeList.toLanguageTags();
  }

  @Override
  public final Object getWrapped() {
    return this.localeList;
  }

  @Override
  public boolean equals(Object other) {
    // Two wrappers are equal when their wrapped lists are equal; anything else is not.
    return other instanceof LocaleListProvider && ObjectUtils.equal(((LocaleListProvider)other).getWrapped(), this.localeList);
  }

  @Override
  public Locale get(int index) {
    return this.localeList.get(index);
  }

  @Override
  public int hashCode() {
    // Hashing only the wrapped list matches equals, which also compares by the wrapped list.
    return this.localeList.hashCode();
  }

  @Override
  public boolean isEmpty() {
    return this.localeList.isEmpty();
  }

  @Override
  public int size() {
    return this.localeList.size();
  }

  @Override
  public String toString() {
    return this.localeList.toString();
  }
}
