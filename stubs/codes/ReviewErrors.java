// Stand-in for com.google.android.play.core.review.model.ReviewErrorCode's message tables (Play Core internals,
// renamed): the texts the review errors carry.
package codes;

import java.util.HashMap;

public final class ReviewErrors {
    /** Error code to its explanation. */
    public static final HashMap<Integer, String> messages = new HashMap<>();
    /** Error code to its constant name, the anchor in the reference page. */
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        messages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
        names.put(-2, "INVALID_REQUEST");
        names.put(-100, "INTERNAL_ERROR");
    }

    private ReviewErrors() {
    }
}
