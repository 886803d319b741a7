// Stand-in for androidx.core.view.DisplayCutoutCompat (renamed): only what this project calls.
package app.view.compat;

/**
 * Holds no cutout data, unlike DisplayCutoutCompat, which reports the cutout's safe insets and
 * bounding rectangles.
 */
public final class DisplayCutoutWrapper {
}
