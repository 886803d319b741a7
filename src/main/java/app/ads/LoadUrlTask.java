package app.ads;

import androidx.activity.TaskRunner;

/**
 * Runnable that either prepares the offerwall URL or loads it into the web view
 * and posts a delayed follow-up.
 */
public final class LoadUrlTask implements Runnable {

    public final int type;
    public final OfferwallPage owner;

    public LoadUrlTask(OfferwallPage owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Type 0 only computes the URL and discards it. Other types load it and post a follow-up
        // on the container after 2.5 seconds.
        switch (type) {
            case 0:
                owner.config.get();
                break;
            default:
                owner.webView.loadUrl((String) owner.config.get());
                owner.container.postDelayed(new TaskRunner(this, 11), 2500L);
                break;
        }
    }
}
