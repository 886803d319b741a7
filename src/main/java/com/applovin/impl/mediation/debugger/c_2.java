/*
 * Closes MainActivity2 when clicked: onClick casts target to MainActivity2 and finishes it
 * whatever kind, dialog or button it receives.
 */
package com.applovin.impl.mediation.debugger;

import android.content.DialogInterface;

import com.miritec.stickmanarcher.MainActivity2;

/**
 * The app's own click listener, kept under this name by the optimizer. Kind 3: "Yes" in MainActivity2's exit
 * dialog closes the game.
 */
public final class c_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * target must be a MainActivity2, or the cast in onClick throws ClassCastException.
     */
    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((MainActivity2) target).finish();
    }
}
