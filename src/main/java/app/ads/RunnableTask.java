/*
 * Runs one of two actions picked by mode: 0 refreshes DeviceRefresher with the app context and
 * false, and any other value calls LG.
 */
package app.ads;

import app.util.AdUtils;

public final class RunnableTask implements Runnable {
  public final int mode;

  public RunnableTask(int mode) {
    this.mode = mode;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        DeviceRefresher.instance.refresh(AdUtils.getContext(), false);
        return;
      default:
        com.applovin.impl.sdk.utils.u_2.LG();
        return;
    }
  }
}
