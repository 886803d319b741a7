/*
 * The values callers pass to AdRequest.setScreenType to choose the presentation.
 */
package app.api;

/** How an interstitial is shown: chosen by the SDK, full screen, or as a dialog. */
public enum ScreenType {
    DEFAULT,
    FULLSCREEN,
    DIALOG
}
