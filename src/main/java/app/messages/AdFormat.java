/*
 * Maps the origins of a request to their wire numbers and back.
 */
package app.messages;

/**
 * Where an interstitial or offerwall request comes from: PageInfo.requestId_ (field 6) and the
 * offerwall's "src" argument carry its number.
 */
public enum AdFormat {
    DIRECT(1),
    SKIPPED_INTERSTITIAL(2),
    USER_COMEBACK_INTERSTITIAL_EVENT(3),
    ACTIVITY_STARTED_INTERSTITIAL_EVENT(4),
    NO_PLAY_STORE(5),
    BANNER(6);

    /** The wire number. */
    public final int number;

    AdFormat(int number) {
        this.number = number;
    }

    /** The format with this number, or null for a number this version does not know. */
    public static AdFormat forNumber(int number) {
        // A linear scan over values(), which builds a new array on every call: 5 gives
        // NO_PLAY_STORE and 7 gives null.
        for (AdFormat format : values()) {
            if (format.number == number) {
                return format;
            }
        }
        return null;
    }
}
