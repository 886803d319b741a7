/*
 * Packs an action code, an int value and a target object into a Runnable so the work can be posted
 * and run later. run() switches on type: 0 hides an offerwall page's container, 1 updates a stored
 * code on a record, 2 delivers an interstitial lifecycle event to the listener registered under
 * the id in value, 3 registers that listener, 4 passes value to its target, and any other type
 * hands value to a RecyclerView's layout manager. Types 2 and 3 share CallbackRegistry.listeners,
 * so an id must be registered with type 3 before its events can reach a listener.
 */
package app.ads;

import android.util.Log;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0_2;

import com.appbrain.a.c_2;
import com.google.android.gms.common.api.internal.l_2;
import com.google.android.material.datepicker.m_2;

import app.api.AdListener;
import app.checks.RequestChecker;
import app.messages.Record2;
import app.util.AdUtils;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object target;
    public final int value;

    /**
     * The argument order is value, then type, then target, which differs from the order of the
     * fields.
     */
    public DispatchTask(int value, int type, Object target) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        int value = this.value;
        Object target = this.target;
        switch (type) {
            case 0: {
                // Posted by ProgressWebChromeClient once load progress passes its threshold.
                ProgressWebChromeClient progressWebChromeClient = (ProgressWebChromeClient) target;
                RequestChecker checker = OfferwallPage.REQUEST_CHECKER;
                // View.GONE is 8. The container is hidden only while the page has not failed to
                // load, and only if it is not already gone.
                if (!progressWebChromeClient.host.state.hasFailed() && progressWebChromeClient.host.container.getVisibility() != 8) {
                    progressWebChromeClient.host.container.setVisibility(8);
                }
                return;
            }
            case 1: {
                c_2 source = (c_2) target;
                // The code is written when bit 8 is clear or value is larger, so it only grows
                // once set. With a stored code of 5, a value of 3 leaves it at 5 and a value of 7
                // sets it to 7.
                if ((((Record2) c_2.a(source).b).bitField & 8) != 8
                        || value > ((Record2) c_2.a(source).b).code) {
                    k1.v_2 builder = c_2.a(source);
                    builder.d();
                    Record2 record = (Record2) builder.b;
                    // Setting bit 8 marks the code as present, so the next comparison uses it.
                    record.bitField = 8 | record.bitField;
                    record.code = value;
                }
                return;
            }
            case 2: {
                SparseArray holders = CallbackRegistry.listeners;
                InterstitialListenerHolder interstitialListenerHolder = (InterstitialListenerHolder) holders.get(value);
                // An id that was never registered, or was already removed by a finishing event,
                // only logs an error.
                if (interstitialListenerHolder == null) {
                    AdUtils.logError("Event listener ID unknown: " + (AdState) target + " id " + value);
                } else {
                    try {
                        AdListener listener = interstitialListenerHolder.listener;
                        switch ((AdState) target) {
                            case CREATED:
                                // The shown and clicked flags make onShown and onClicked fire at
                                // most once per id.
                                if (!interstitialListenerHolder.shown) {
                                    interstitialListenerHolder.shown = true;
                                    listener.onShown();
                                }
                                return;
                            case CREATION_FAILED:
                                // Failure before CREATED reports onFailed(2) instead of
                                // onFinished. In both cases the id is removed, so any later event
                                // for it is logged as unknown.
                                try {
                                    if (interstitialListenerHolder.shown) {
                                        listener.onFinished(interstitialListenerHolder.clicked);
                                    } else {
                                        listener.onFailed(2);
                                    }
                                } finally {
                                    holders.remove(value);
                                }
                                return;
                            case AD_CLICKED:
                                if (!interstitialListenerHolder.clicked) {
                                    interstitialListenerHolder.clicked = true;
                                    listener.onClicked();
                                }
                                return;
                            case DISMISSED:
                                // Removal sits in finally, so the id is dropped even if onFinished
                                // throws. The throwable then reaches the outer catch.
                                try {
                                    listener.onFinished(interstitialListenerHolder.clicked);
                                } finally {
                                    holders.remove(value);
                                }
                                return;
                            default:
                                return;
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                return;
            }
            case 3:
                // Registering the same id again replaces the earlier holder, and the new holder
                // starts with shown and clicked unset.
                CallbackRegistry.listeners.put(value, new InterstitialListenerHolder((AdListener) target));
                return;
            case 4:
                ((l_2) target).e(value);
                return;
            default: {
                RecyclerView recyclerView = ((m_2) target).Z;
                // Nothing happens while the RecyclerView field v is true.
                if (!recyclerView.v) {
                    o0_2 layoutManager = recyclerView.m;
                    if (layoutManager == null) {
                        Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                    } else {
                        layoutManager.v0(recyclerView, value);
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds a type 3 task that, when run, registers interstitialListener under the id value.
     */
    public DispatchTask(int value, AdListener interstitialListener) {
        this.type = 3;
        this.value = value;
        this.target = interstitialListener;
    }
}
