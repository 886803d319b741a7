/*
 * Runnable whose action is chosen by kind, with target and arg cast as each case requires. Kind 12
 * starts an install-referrer connection for an InstallReferrerFetcher with a Context. Kind 18
 * shows a long toast in the Context given as arg. Any other kind does nothing.
 */
package app.ui;

import android.content.Context;

import app.ads.InstallReferrerFetcher;
import app.ads.ReferrerCallback;
import app.referrer.ReferrerClient;

/**
 * A task run once the SDK's prefs are ready. Kind 12: connect to the install-referrer service for
 * the fetcher; ReferrerCallback reads and stores the referrer (or gives up) and closes the client.
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public DeferredTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                InstallReferrerFetcher fetcher = (InstallReferrerFetcher) target;
                Context context = (Context) arg;
                // A new ReferrerClient is made on every run, so each run opens its own connection.
                ReferrerClient client = new ReferrerClient(context);
                client.startConnection(new ReferrerCallback(fetcher, context, client));
                break;
            }
            case 18:
                // Posted by the SDK start (TaskRunner 17) when its classes are missing from the build:
                // tells the developer on screen, not only in the log.
                android.widget.Toast.makeText((Context) arg,
                        "The AppBrain SDK requires changes to your ProGuard config!",
                        android.widget.Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
