/*
 * Turns int codes into names for logs. Each method is a plain switch, and a code outside the named
 * range comes back with its number, so nothing throws.
 */
package app.common;

/**
 * Readable names of the interstitial loader states and of the interstitial option codes, used in
 * log lines and toString.
 */
public final class CodeNames {

    /**
     * Private so these static helpers are never instantiated.
     */
    private CodeNames() {
    }

    /**
     * Names the InterstitialLoader states 1..7; any other value is shown as its number.
     */
    public static String stateToString(int state) {
        switch (state) {
            case 1:
                return "NONE";
            case 2:
                return "PREPARED";
            case 3:
                return "PRELOADED";
            case 4:
                return "PRELOADING";
            case 5:
                return "SHOWING_PRELOADED";
            case 6:
                return "SHOWING_UNLOADED";
            case 7:
                return "LOADING_AFTER_DISMISS";
            default:
                // For example, 0 gives "UNKNOWN(0)", so an unexpected state stays visible in a
                // log.
                return "UNKNOWN(" + state + ")";
        }
    }

    /**
     * Names the InterstitialOptions type: 1 picks among all sources, 2 shows only mediated ads,
     * 3 shows the SDK's own interstitial.
     */
    public static String typeToString(int type) {
        switch (type) {
            case 1:
                return "DEFAULT";
            case 2:
                return "MEDIATED";
            case 3:
                return "INTERSTITIAL";
            default:
                return "UNKNOWN(" + type + ")";
        }
    }

    /**
     * Only 1 has a name; for example, 2 gives "THEME(2)".
     */
    public static String themeToString(int theme) {
        switch (theme) {
            case 1:
                return "DEFAULT";
            default:
                return "THEME(" + theme + ")";
        }
    }
}
