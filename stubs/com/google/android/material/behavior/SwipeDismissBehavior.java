// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (obfuscated members): only
// what this project calls.
package com.google.android.material.behavior;

import android.view.View;

/**
 * This class does not extend CoordinatorLayout.Behavior here, unlike the real class.
 */
public class SwipeDismissBehavior<V extends View> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    /** Drag helper, null until the first touch event. */
    public n0.e_2 a;

    /** Whether the parent was asked to not intercept touches. */
    public boolean c;

    /** Swipe direction. */
    public int d = SWIPE_DIRECTION_ANY;

    /** Drag dismiss threshold, fraction of the width. */
    public float e = 0.5f;

    /** Alpha start and end swipe distances, fractions of the width. */
    public float f = 0.0f;
    public float g_3 = 0.5f;

    /** canSwipeDismissView: any view may be swiped. */
    public boolean r(View view) {
        return true;
    }
}
