/*
 * Defines what a host must give a Screen. The three default methods are aliases that return the
 * same answers under other names, so a host implements only the seven abstract methods.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * What a {@link Screen} needs from the window that hosts it: AdDialogFragment inside the app's own
 * activity, or com.appbrain.AppBrainActivity on its own.
 */
public interface AdDialogHost {
    Activity getActivity();

    Bundle getArguments();

    Context getContext();

    void close();

    /**
     * True once the host has left its activity, so the screen's dismissal can be reported.
     */
    boolean isClosed();

    /**
     * True when the host covers the whole screen ("full"), false for a dialog ("frag").
     */
    boolean isPersistent();

    /**
     * True when the screen must not be created in this host because it was handed on to
     * AppBrainActivity.
     */
    boolean showInterstitial();

    default boolean isFinishing() {
        return isClosed();
    }

    /**
     * isDestroyed returns the showInterstitial answer, not a lifecycle state.
     */
    default boolean isDestroyed() {
        return showInterstitial();
    }

    /**
     * isFullscreen is true exactly when isPersistent is.
     */
    default boolean isFullscreen() {
        return isPersistent();
    }
}
