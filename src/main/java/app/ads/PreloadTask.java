/*
 * Runnable that does one of three jobs on an InterstitialLoader, picked by action: 0 runs a
 * scheduled preload, 1 reports a load to the loader's listener, and any other value reports a
 * failure with code 1.
 */
package app.ads;

import app.common.CodeNames;
import app.util.AdUtils;

public final class PreloadTask implements Runnable {
    public final int action;
    public final InterstitialLoader manager;

    public PreloadTask(InterstitialLoader interstitialLoader, int action) {
        this.action = action;
        this.manager = interstitialLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                InterstitialLoader interstitialLoader = this.manager;
                // Locking the loader makes the state check, the reset to NONE and the preload call
                // one step against other code synchronized on the same loader; in any state but
                // PRELOADING only a warning is logged and nothing is loaded.
                synchronized (interstitialLoader) {
                    if (interstitialLoader.state != InterstitialLoader.PRELOADING) {
                        AdUtils.warn("Unexpected state in onScheduledPreload: " + CodeNames.stateToString(interstitialLoader.state));
                    } else {
                        interstitialLoader.setState(InterstitialLoader.NONE);
                        interstitialLoader.preload();
                    }
                }
                return;
            case 1:
                this.manager.listener.notifyLoaded();
                return;
            default:
                this.manager.listener.notifyFailed(1);
                return;
        }
    }
}
