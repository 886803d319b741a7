/*
 * Logs and keeps the outcome of the activity's two review tasks, told apart by kind.
 */
package app.callbacks;

import android.util.Log;

import app.api.StatusException;
import app.review.ReviewHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.miritec.stickmanarcher.MainActivity2;

/**
 * Completion of the in-app review tasks of MainActivity2 (also named callbacks.ReviewCompleteListener). Kind 0:
 * the review request; on success the review info is kept for PageClient to launch the flow, on failure the
 * error is logged and the game goes on. Kind 1: the review flow has ended.
 */
public final class ReviewListener implements OnCompleteListener {
    public static final String TAG = "InAppReview";

    public final MainActivity2 activity;
    public final int kind;

    public ReviewListener(MainActivity2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // Any kind other than 0 is treated as the end of the flow.
        if (kind == 0) {
            if (task.isSuccessful()) {
                // The result is stored on the activity for the later launch; the cast needs the
                // request task to yield a ReviewHelper.
                activity.reviewHelper = (ReviewHelper) task.getResult();
                Log.d(TAG, "Review info received");
                return;
            }
            // Read only for a failed task.
            Exception error = task.getException();
            // A missing Play Store or a failed request only skips the review.
            if (error instanceof StatusException) {
                // A StatusException carries a status whose code and message are logged in place of
                // a stack trace; any other error is logged with its trace.
                Log.w(TAG, "Review request failed, code " + ((StatusException) error).status.code + ": "
                        + ((StatusException) error).status.message);
            } else {
                Log.w(TAG, "Review request failed", error);
            }
            return;
        }
        // The flow tells nothing about what the user did; the game goes on either way.
        Log.d(TAG, "Review flow finished");
    }
}
