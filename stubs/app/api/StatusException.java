// Stand-in for com.google.android.gms.common.api.ApiException under its renamed name: a failed
// Google API call, carrying its Status. Callers read the status code as status.code.
package app.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class StatusException extends ApiException {
    public final StatusCode status;

    public StatusException(Status status) {
        super(status);
        this.status = new StatusCode(status.getStatusCode(), status.getStatusMessage());
    }

    /** The parts of the Status that callers read, under the field names they use. */
    public static final class StatusCode {
        public final int code;
        public final String message;

        public StatusCode(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
