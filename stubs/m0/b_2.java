// Stand-in for androidx.customview.view.AbsSavedState (renamed): only what this project calls.
package m0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b_2 implements Parcelable {
    public final Parcelable superState;

    public b_2(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState;
    }

    public b_2(Parcel source, ClassLoader loader) {
        // A missing parent state stays null here, whereas the library puts its EMPTY_STATE in its
        // place.
        this.superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
