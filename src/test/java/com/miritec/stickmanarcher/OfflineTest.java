/*
 * Each test begins with no active network, so MainActivity2 starts offline and keeps a
 * non-cancelable retry dialog in retryDialog. Retry while offline dismisses that dialog and shows
 * a new one. After goOnline, retry dismisses the dialog, keeps the field and reloads the WebView
 * once. Asking for the dialog while one is up shows nothing more, and an online start leaves the
 * field null.
 */
package com.miritec.stickmanarcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The offline retry dialog. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
  /**
   * The application's ConnectivityManager, whose active network each test switches through its
   * shadow.
   */
  private ConnectivityManager connectivity;

  @Before
  public void goOffline() {
    connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network is how the offline state is produced.
    shadowOf(connectivity).setActiveNetworkInfo(null);
  }

  private void goOnline() {
    // A connected, available WiFi network, which the activity's connectivity check then treats as
    // online.
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
        NetworkInfo.State.CONNECTED));
  }

  private static void clickRetry(Dialog dialog) {
    // performClick runs the listener at once, so the checks after it need no looper idle.
    Button retry = dialog.findViewById(R.id.retryButton);
    retry.performClick();
  }

  @Test
  public void retryReloadsWhenTheNetworkIsBack() {
    MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
    Dialog dialog = activity.retryDialog;
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    assertSame(dialog, ShadowDialog.getLatestDialog());
    assertFalse(shadowOf(dialog).isCancelable());
    assertNotNull(dialog.findViewById(R.id.iconImageView));

    // Still offline: the dialog comes back.
    clickRetry(dialog);
    assertFalse(dialog.isShowing());
    assertNotSame(dialog, activity.retryDialog);
    assertTrue(activity.retryDialog.isShowing());
    assertEquals(0, shadowOf(activity.webView).getReloadInvocations());

    // Online again: the dialog goes and the page reloads.
    goOnline();
    Dialog second = activity.retryDialog;
    clickRetry(second);
    assertFalse(second.isShowing());
    assertSame(second, activity.retryDialog);
    assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
  }

  @Test
  public void retryDialogIsNotStacked() {
    MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
    Dialog dialog = activity.retryDialog;
    int shown = ShadowDialog.getShownDialogs().size();
    // Both the instance call and the static one leave the showing dialog in place: the field holds
    // the same object and no extra dialog is shown.
    activity.showRetryDialog();
    MainActivity2.showRetryDialogFor(activity);
    assertSame(dialog, activity.retryDialog);
    assertEquals(shown, ShadowDialog.getShownDialogs().size());

    // Kind 0 (showRetryDialogFor) puts up its own dialog again when still offline.
    dialog.dismiss();
    MainActivity2.showRetryDialogFor(activity);
    Dialog forDialog = activity.retryDialog;
    assertNotSame(dialog, forDialog);
    clickRetry(forDialog);
    assertNotSame(forDialog, activity.retryDialog);
    assertTrue(activity.retryDialog.isShowing());
  }

  @Test
  public void onlineStartShowsNoDialog() {
    goOnline();
    MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
    // When the app starts online, no dialog is ever assigned.
    assertNull(activity.retryDialog);
  }
}
