/*
 * Runnable posted with a delay for a MediatedInterstitial. Kind 0 is the load timeout from
 * InterstitialLoader.loadNext; any other kind acts on a show in progress. Each kind acts only
 * while state is still the one it expects, so a timer that fires after the ad loaded, opened or
 * was destroyed does nothing.
 */
package app.mediation;

import android.util.Log;

public final class InterstitialTimeoutTask implements Runnable {
    public final int kind;
    public final MediatedInterstitial interstitial;

    public InterstitialTimeoutTask(MediatedInterstitial mediatedInterstitial, int i) {
        super();
        this.kind = i;
        this.interstitial = mediatedInterstitial;
    }

    @Override
    public final void run() {
        MediatedInterstitial mediatedInterstitial;
        switch (kind) {
            case 0:
                mediatedInterstitial = interstitial;
                // If it's still in loading state, go to the timeout state.
                if (mediatedInterstitial.state == InterstitialState.LOADING) {
                    mediatedInterstitial.state = InterstitialState.LOADING_TIMEOUT;
                    Log.println(Log.DEBUG, "AppBrain", "Timeout loading mediated interstitial from " +
                            mediatedInterstitial.config.getKind());
                    mediatedInterstitial.listener.onLoadResult(LoadError.TIMEOUT);
                }
                return;
            default:
                mediatedInterstitial = interstitial;
                // Only an attempt that is still OPENING is handed to the listener's show.
                if (mediatedInterstitial.state != InterstitialState.OPENING) {
                    return;
                }
                Log.println(Log.DEBUG, "AppBrain", "Timeout showing mediated interstitial from " +
                        mediatedInterstitial.config.getKind());
                mediatedInterstitial.listener.show();
                return;
        }
    }
}
