/*
 * Parcelable view state that stores a selected position and an expanded flag after the superclass
 * state. The parcel constructor reads the two ints in the same order writeToParcel writes them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends m0.b_2 {
  public int selectedPosition;
  public boolean expanded;

  public static final Parcelable.Creator<SavedState> CREATOR =
      new SavedStateCreator(1);

  public SavedState(Parcel parcel, ClassLoader loader) {
    super(parcel, loader);
    this.selectedPosition = parcel.readInt();
    this.expanded = parcel.readInt() != 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(superState, flags);
    parcel.writeInt(this.selectedPosition);
    parcel.writeInt(this.expanded ? 1 : 0);
  }

  public SavedState(Parcelable superState) {
    super(superState);
  }
}
