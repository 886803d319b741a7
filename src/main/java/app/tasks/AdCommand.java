/*
 * Serves one mediated banner attempt both as its listener and as a scheduled timeout. Listener
 * calls are forwarded to a new MediatedBannerListener that wraps this command. run acts only while
 * the banner is still in state 1. It moves the banner to state 2, logs the timeout with the
 * entry's network, and reports TIMEOUT to the loader.
 */
package app.tasks;

import android.util.Log;

import ads.mediation.MediatedBannerListener;

import app.listener.BannerListener;
import app.mediation.LoadError;
import app.mediation.MediatedBannerLoader;
import app.mediation.PendingBanner;
import app.proto.MediationEntry;

/**
 * One attempt of a mediated banner loader: the loader, the PendingBanner and its mediation entry.
 * Kind 10 is what the adapter reports to (handled by a MediatedBannerListener in banner
 * mode); kind 5 is the load timeout: a banner still loading is marked timed out (it may still
 * arrive) and the loader moves on to the next network.
 */
public final class AdCommand implements BannerListener, Runnable {
    public final MediatedBannerLoader loader;
    public final PendingBanner pending;
    public final MediationEntry entry;
    public final int kind;

    public AdCommand(MediatedBannerLoader loader, PendingBanner pending, MediationEntry entry, int kind) {
        this.loader = loader;
        this.pending = pending;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final void onBannerLoaded(boolean success) {
        new MediatedBannerListener(null, this, 0).onBannerLoaded(success);
    }

    @Override
    public final void onClick() {
        new MediatedBannerListener(null, this, 0).onClick();
    }

    @Override
    public final void run() {
        // The state check makes a late run a no-op once the banner has left state 1; setting state
        // 2 before reporting keeps a second run from reporting the timeout again.
        if (pending.state == 1) {
            pending.state = 2;
            Log.println(Log.DEBUG, "AppBrain", "Timeout loading mediated banner from " + entry.getKind());
            loader.reportFailure(entry, LoadError.TIMEOUT);
        }
    }
}
