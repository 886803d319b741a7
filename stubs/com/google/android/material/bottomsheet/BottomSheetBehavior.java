// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (obfuscated members):
// only what this project calls.
package com.google.android.material.bottomsheet;

import java.lang.ref.WeakReference;

import drag.DragHelper;

public class BottomSheetBehavior<V> {
    /** Gesture inset bottom. */
    public int m;

    /** Padding/margin flags for the insets listener. */
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;

    /** Inset bottom and top. */
    public int v;
    public int w;

    /** State: 4 collapsed by default; 2 is settling. */
    public int L = 4;

    /** Drag helper, null until laid out. */
    public DragHelper M;

    /** Sheet view, null until laid out. */
    public WeakReference U;

    /** setStateInternal. */
    public void C(int state) {
        // Only the state is stored here. The real method also tells the sheet's callbacks of the
        // change.
        this.L = state;
    }

    /** updatePeekHeight: nothing to lay out here. */
    public void I() {
    }
}
