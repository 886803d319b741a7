/*
 * Named banner dimensions, used for both the width and the height of an AdView.
 */
package app.banner;

/**
 * Width or height of a banner. BannerController resolves the constants by ordinal: STANDARD is
 * 320 x 50 dp, LARGE 480 x 90 dp, RESPONSIVE becomes LARGE on tablets and STANDARD elsewhere, and
 * MATCH_PARENT takes all the room the parent gives.
 */
public enum BannerSize {
    /**
     * The order of the constants matters, since sizes are resolved by ordinal.
     */
    STANDARD,
    LARGE,
    RESPONSIVE,
    MATCH_PARENT
}
