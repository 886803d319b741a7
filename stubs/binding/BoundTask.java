// Stand-in for Play Core's connector runnables (com.google.android.play:review internals, renamed): kind 0 binds
// and then runs the request in arg, kind 1 releases the connection, kind 2 asks the store's review service for
// the review flow.
package binding;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewCallback;
import review.ReviewService;

public final class BoundTask implements Runnable {
    /** The review library version sent with each request. */
    public static final int PLAYCORE_VERSION_CODE = 20002;

    public final Object owner;
    public final TaskCompletionSource source;
    public final Object arg;
    public final int kind;

    public BoundTask(Object owner, TaskCompletionSource source, Object arg, int kind) {
        this.owner = owner;
        this.source = source;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((ServiceConnector) owner).bindAndRun((BoundTask) arg);
                break;
            case 1:
                ((ServiceConnector) owner).release();
                break;
            default:
                requestInAppReview((ReviewService) owner);
                break;
        }
    }

    /** IInAppReviewService.requestInAppReview(packageName, extras, callback), one-way. */
    private void requestInAppReview(ReviewService service) {
        Parcel data = Parcel.obtain();
        try {
            Bundle extras = new Bundle();
            extras.putInt("playcore_version_code", PLAYCORE_VERSION_CODE);
            data.writeInterfaceToken(ReviewCallback.SERVICE_DESCRIPTOR);
            data.writeString(service.packageName);
            data.writeInt(1);
            extras.writeToParcel(data, 0);
            data.writeStrongBinder(new ReviewCallback(service, source));
            service.connector.service.transact(ReviewCallback.TRANSACTION_REQUEST, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            ReviewService.logger.logInfo("error requesting in-app review for %s", service.packageName);
            source.trySetException(new RuntimeException(e));
        } finally {
            data.recycle();
        }
    }
}
