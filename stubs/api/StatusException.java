// Stand-in for com.google.android.gms.common.api.ApiException under a second renamed name: the same
// exception as app.api.StatusException, so callers testing for that type also see this one.
package api;

import com.google.android.gms.common.api.Status;

public class StatusException extends app.api.StatusException {
    public StatusException(Status status) {
        super(status);
    }
}
