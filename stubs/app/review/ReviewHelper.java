// Stand-in for com.google.android.play.core.review.ReviewInfo (renamed): the result of a review request, handed
// back to launch the review flow.
package app.review;

public abstract class ReviewHelper {
}
