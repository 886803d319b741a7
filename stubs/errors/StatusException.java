// Stand-in for com.google.android.play.core.review.ReviewException (Play Core, an ApiException)
// under its renamed name: a failed review request with its Status (code and message).
package errors;

import com.google.android.gms.common.api.Status;

public class StatusException extends app.api.StatusException {
    public StatusException(Status status) {
        super(status);
    }
}
