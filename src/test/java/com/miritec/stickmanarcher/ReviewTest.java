/*
 * Runs MainActivity2's in-app review request twice. Without the store package, the request fails,
 * the error is logged, reviewHelper stays null and page loads start nothing. With the package
 * installed and its bind intent routed to StoreReviewService, the request reaches that binder and
 * the answer fills reviewHelper. Only the first page load then starts
 * PlayCoreDialogWrapperActivity with the confirmation intent, and the ResultReceiver it carries
 * ends the flow, as the log shows.
 */
package com.miritec.stickmanarcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.webkit.WebViewClient;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowLog.LogItem;

import app.review.ReviewHelperImpl;
import app.ui.WrappedHelper;
import review.ReviewService;

/** The in-app review request, without and with the Play Store's review service. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
  /**
   * The interface token the request parcel must carry; enforceInterface throws on any other token.
   */
  static final String SERVICE = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
  /**
   * The token written at the head of the callback parcel, for the receiving side to check.
   */
  static final String CALLBACK = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";
  static final String GAME_URL = "https://appassets.androidplatform.net/assets/regdoll/index.html";

  /** The store's review service as a test stand-in: answers each request with a confirmation intent. */
  static final class StoreReviewService extends Binder {
    final PendingIntent confirmation;
    /**
     * The first string of the request parcel, later compared with the app's package name.
     */
    String requestedBy;

    StoreReviewService(PendingIntent confirmation) {
      this.confirmation = confirmation;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Only transaction code 2 is answered; other codes get Binder's default handling.
      if (code != 2) {
        return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface(SERVICE);
      requestedBy = data.readString();
      // A nonzero int marks an optional Bundle that follows; the Bundle is read only to reach the
      // callback binder after it.
      if (data.readInt() != 0) {
        Bundle.CREATOR.createFromParcel(data);
      }
      IBinder callback = data.readStrongBinder();
      Bundle answer = new Bundle();
      // The reply carries the confirmation PendingIntent and is_review_no_op false, which reappear
      // as confirmationIntent and skipFlow false.
      answer.putParcelable("confirmation_intent", confirmation);
      answer.putBoolean("is_review_no_op", false);
      Parcel out = Parcel.obtain();
      out.writeInterfaceToken(CALLBACK);
      // The 1 marks a present Bundle, the same convention the request used.
      out.writeInt(1);
      answer.writeToParcel(out, 0);
      // Sent one-way with a null reply parcel, so nothing is read back from the callback.
      callback.transact(2, out, null, IBinder.FLAG_ONEWAY);
      out.recycle();
      return true;
    }
  }

  /**
   * Searches everything logged so far for a message containing the text.
   */
  private static boolean logged(String text) {
    for (LogItem item : ShadowLog.getLogs()) {
      if (item.msg != null && item.msg.contains(text)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void withoutPlayStoreTheErrorIsLoggedAndTheGameGoesOn() {
    MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
    // Idled so the request's failure has been handled and logged before the checks.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(activity.reviewController.pendingExperiments instanceof ReviewService);
    assertNull(((ReviewService) activity.reviewController.pendingExperiments).connector);
    assertNull(activity.reviewHelper);
    assertTrue(logged("Review request failed, code -1: Review Error(-1): The Play Store app is either not installed"));
    assertFalse(activity.isFinishing());

    // No review info: the page load starts no review flow.
    WebViewClient client = shadowOf(activity.webView).getWebViewClient();
    client.onPageFinished(activity.webView, GAME_URL);
    // With no reviewHelper, onPageFinished starts no activity.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void withThePlayStoreTheFlowIsLaunchedOnceAfterThePageLoads() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowPackageManager packages = shadowOf(app.getPackageManager());
    PackageInfo store = new PackageInfo();
    store.packageName = ReviewService.STORE_PACKAGE;
    store.applicationInfo = new ApplicationInfo();
    store.applicationInfo.packageName = ReviewService.STORE_PACKAGE;
    store.applicationInfo.enabled = true;
    // With the store package present, the request goes on to bind, and the bind set up below
    // answers it.
    packages.installPackage(store);
    PendingIntent confirmation = PendingIntent.getActivity(app, 7, new Intent("store.review"),
        PendingIntent.FLAG_IMMUTABLE);
    StoreReviewService service = new StoreReviewService(confirmation);
    // A bindService call for the bind action, limited to the store package, is handed this
    // component and binder.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent(ReviewService.BIND_ACTION).setPackage(ReviewService.STORE_PACKAGE),
        new ComponentName(ReviewService.STORE_PACKAGE, "com.google.android.finsky.inappreviewservice.InAppReviewService"),
        service);

    MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
    assertEquals(22, activity.reviewController.kind);
    // The answer arrives asynchronously, so the loop idles the main looper every 20 ms until
    // reviewHelper is set or 10 seconds pass. If time runs out, the asserts below report the
    // failure.
    long deadline = System.currentTimeMillis() + 10000;
    while (activity.reviewHelper == null) {
      ShadowLooper.idleMainLooper();
      if (activity.reviewHelper != null || System.currentTimeMillis() > deadline) {
        break;
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    // The service received the request, and the app's own package name with it.
    assertEquals(app.getPackageName(), service.requestedBy);
    assertNotNull(activity.reviewHelper);
    assertEquals(confirmation, ((ReviewHelperImpl) activity.reviewHelper).confirmationIntent);
    assertFalse(((ReviewHelperImpl) activity.reviewHelper).skipFlow);

    WebViewClient client = shadowOf(activity.webView).getWebViewClient();
    client.onPageFinished(activity.webView, GAME_URL);
    Intent launch = shadowOf(activity).getNextStartedActivity();
    // The wrapper activity gets the confirmation intent and a ResultReceiver for the outcome.
    assertEquals(PlayCoreDialogWrapperActivity.class.getName(), launch.getComponent().getClassName());
    assertEquals(confirmation, launch.getParcelableExtra("confirmation_intent"));
    ResultReceiver receiver = launch.getParcelableExtra("result_receiver");
    assertNotNull(receiver);

    // Once: a later page load launches nothing more.
    client.onPageFinished(activity.webView, GAME_URL);
    assertNull(shadowOf(activity).getNextStartedActivity());

    // The wrapper activity reports back and the flow ends.
    receiver.send(1, new Bundle());
    // Idled so the result reaches its handler before the log is checked.
    ShadowLooper.idleMainLooper();
    assertTrue(logged("Review flow finished"));
  }
}
