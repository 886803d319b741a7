// Stand-in for com.google.android.material.elevation.ElevationOverlayProvider (renamed): only what
// this project calls.
package app.overlay;

/**
 * Empty in this stub, unlike Material's ElevationOverlayProvider, which computes overlay colours
 * from the theme.
 */
public class OverlayProvider {
}
