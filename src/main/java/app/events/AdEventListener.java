/*
 * A single-method interface that attaches the ad to a given view and reports the outcome as a
 * boolean.
 */
package app.events;

import android.view.View;

/**
 * An ad that can be attached to a view.
 */
public interface AdEventListener {
    boolean attachView(View view);
}
