/*
 * For kind 14, run passes the stored url to RedirectScreen.onTimeout for the target screen.
 */
package app.ui;

import app.ads.RedirectScreen;

/**
 * Kind 14: the redirect screen waited too long on a url (load or redirect timeout); the url is
 * opened outside the app and the screen closes.
 */
public final class TimeoutTask implements Runnable {
    public final Object target;
    public final int kind;
    public final String url;

    public TimeoutTask(Object target, int kind, String url) {
        this.target = target;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void run() {
        // Any other kind falls to the default branch and does nothing, so posting such a task has
        // no effect.
        switch (kind) {
            case 14:
                RedirectScreen.onTimeout((RedirectScreen) target, url);
                break;
            default:
                break;
        }
    }
}
