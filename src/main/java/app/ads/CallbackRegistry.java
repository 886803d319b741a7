/*
 * Hands out listener ids from a shared atomic counter and posts DispatchTask runnables to the UI
 * thread, one when a listener is registered and one when a state is delivered.
 */
package app.ads;

import android.util.SparseArray;

import app.api.AdListener;
import app.prefs.AndroidUtils;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CallbackRegistry {
  public static final SparseArray listeners = new SparseArray();
  public static final AtomicInteger nextId = new AtomicInteger();

  public static int register(AdListener listener) {
    if (listener == null) {
      return -1;
    }
    int id = -1;
    // -1 means "no listener" and deliver ignores it, so the loop skips -1 if the counter ever
    // wraps around to that value.
    while (id == -1) {
      id = nextId.incrementAndGet();
    }
    AndroidUtils.runOnUiThread(new DispatchTask(id, 3, listener));
    return id;
  }

  public static void deliver(int listenerId, AdState state) {
    if (listenerId == -1) {
      return;
    }
    AndroidUtils.runOnUiThread(new DispatchTask(listenerId, 2, state));
  }
}
