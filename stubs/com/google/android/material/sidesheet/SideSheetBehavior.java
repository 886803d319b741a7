// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (obfuscated members): only
// what this project calls.
package com.google.android.material.sidesheet;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V> {
    /** Sheet view, null until laid out. */
    public WeakReference p;
}
