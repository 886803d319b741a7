// Stand-in for androidx.core.view.ViewCompat (renamed): only what this project calls.
package app.view.compat;

import java.util.WeakHashMap;

public final class ViewCompat {
    /** View id registry; unused here. */
    public static WeakHashMap viewMap = null;
}
