/*
 * Decides on a background step whether a banner is sampled and hands the boolean to the consumer:
 * compute reads free storage, and onResult samples only when that value is at least 5000.
 */
package app.ads;

import app.prefs.Callback;
import app.prefs.ConfigHolder;
import app.prefs.SerialTask;

public final class SampleCheckTask extends SerialTask {
  public final BannerController owner;
  public final Callback consumer;

  public SampleCheckTask(BannerController owner, StateUpdater consumer) {
    this.owner = owner;
    this.consumer = consumer;
  }

  @Override
  public final Object compute() {
    return ConfigHolder.getInstance().getFreeStorageKb();
  }

  @Override
  public final void onResult(Object result) {
    boolean sampled = false;
    if (((Integer) result) >= 5000) {
      double rand = Math.random();
      String name = owner.listener.closeOnClick ? "bmedsample" : "bsample";
      StatsStore statsStore = SharedState.instance;
      // The rate is read under a key that depends on closeOnClick, defaults to 1.0 and is clamped
      // to 0..1; with a rate of 0.3, a draw of 0.25 is sampled and 0.4 is not.
      double sample = StatsStore.getDouble(name, 1.0);
      sample = Math.max(0.0, Math.min(1.0, sample));
      if (rand < sample) {
        sampled = true;
      }
    }
    consumer.accept(sampled);
  }
}
