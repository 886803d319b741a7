package app.tasks;

import android.util.Log;

import ads.mediation.MediatedBannerListener;

import app.listener.BannerListener;
import app.mediation.LoadError;
import app.mediation.MediatedBannerLoader;
import app.mediation.PendingBanner;
import app.proto.MediationEntry;

/**
 * One attempt of a mediated banner loader: d the loader, b the PendingBanner, c its mediation
 * entry. Kind 10 is what the adapter reports to (handled by a MediatedBannerListener in banner
 * mode); kind 5 is the load timeout: a banner still loading is marked timed out (it may still
 * arrive) and the loader moves on to the next network.
 */
public final class AdCommand implements BannerListener, Runnable {
    public final Object d;
    public final Object b;
    public final Object c;
    public final int kind;

    public AdCommand(MediatedBannerLoader loader, PendingBanner pending, MediationEntry entry, int kind) {
        this.d = loader;
        this.b = pending;
        this.c = entry;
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
        PendingBanner pending = (PendingBanner) b;
        if (pending.state == 1) {
            pending.state = 2;
            MediationEntry entry = (MediationEntry) c;
            Log.println(3, "AppBrain", "Timeout loading mediated banner from " + entry.getKind());
            ((MediatedBannerLoader) d).reportFailure(entry, LoadError.TIMEOUT);
        }
    }
}
