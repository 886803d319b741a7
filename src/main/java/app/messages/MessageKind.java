/*
 * Maps the numeric kind of a mediation config request to the text that prefixes its cache key;
 * only kinds 1 and 2 are accepted.
 */
package app.messages;

/**
 * The kind of a mediation config request (Settings2.mode): 1 interstitial, 2 banner.
 */
public final class MessageKind {
    private MessageKind() {
    }

    /**
     * The prefix of the cache key of a mediation config of this kind, so the configs of one ad
     * unit for different kinds stay apart.
     */
    public static String keyPrefix(int kind) {
        // Any other kind, such as 3, throws IllegalArgumentException with the message "kind 3".
        switch (kind) {
            case 1:
                return "INTERSTITIAL";
            case 2:
                return "BANNER";
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
