// Stand-in for Play Core's IInAppReviewServiceCallback stub of the review request (renamed internals): receives
// the store's answer and completes the request task with the review info.
package review;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.review.ReviewHelperImpl;

public final class ReviewCallback extends Binder {
    public static final String SERVICE_DESCRIPTOR =
            "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    public static final String DESCRIPTOR =
            "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";
    /** Transaction code of requestInAppReview on the service and of the answer on this callback. */
    public static final int TRANSACTION_REQUEST = 2;
    public static final int TRANSACTION_RESULT = 2;

    public final ReviewService service;
    public final TaskCompletionSource source;

    public ReviewCallback(ReviewService service, TaskCompletionSource source) {
        this.service = service;
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code != TRANSACTION_RESULT) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        // An absent bundle becomes an empty Bundle here, where AIDL-generated stubs pass null.
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
        onGetLaunchReviewFlowInfo(bundle);
        return true;
    }

    public void onGetLaunchReviewFlowInfo(Bundle bundle) {
        service.connector.finish(source);
        ReviewService.logger.logInfo("onGetLaunchReviewFlowInfo", new Object[0]);
        bundle.setClassLoader(PendingIntent.class.getClassLoader());
        PendingIntent intent = bundle.getParcelable("confirmation_intent");
        source.trySetResult(new ReviewHelperImpl(intent, bundle.getBoolean("is_review_no_op")));
    }
}
