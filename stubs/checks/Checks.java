// Stand-in for com.google.android.gms.common.internal.Preconditions (play-services-basement) under
// its renamed name: hands on to the real class.
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
