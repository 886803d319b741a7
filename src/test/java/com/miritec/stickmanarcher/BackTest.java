/*
 * Exercises MainActivity2.onBackPressed: goBack is called only when the WebView both has focus and
 * can go back. Otherwise an exit dialog opens, where Yes finishes the activity, No dismisses the
 * dialog, and More Games starts an ACTION_VIEW intent while the activity keeps running.
 */
package com.miritec.stickmanarcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Back goes through the WebView history, else asks before leaving. */
@RunWith(RobolectricTestRunner.class)
public class BackTest {

  /**
   * setup() takes the activity through create, start and resume, so each test gets a fresh,
   * visible MainActivity2.
   */
  private static MainActivity2 start() {
    return Robolectric.buildActivity(MainActivity2.class).setup().get();
  }

  /**
   * Idling after the click lets the button's handler, and anything it posts, finish before the
   * caller asserts.
   */
  private static void click(AlertDialog dialog, int which) {
    dialog.getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void backWithFocusAndHistoryGoesBackInTheWebView() {
    MainActivity2 activity = start();
    // Robolectric's WebView hands focus requests to a provider that never takes focus, so the
    // focused game view is stood in for by a WebView that reports focus.
    activity.webView = new WebView(activity) {
      @Override
      public boolean isFocused() {
        return true;
      }
    };
    // Because the field was replaced, onBackPressed sees this always-focused view, and the shadow
    // supplies the history.
    shadowOf(activity.webView).setCanGoBack(true);
    activity.onBackPressed();
    assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
    // Going back in the page opens no exit dialog and leaves the activity running.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void backWithoutHistoryAsksAndYesClosesTheGame() {
    MainActivity2 activity = start();
    // With no history, goBack is never called and the exit dialog opens instead.
    shadowOf(activity.webView).setCanGoBack(false);
    activity.onBackPressed();
    assertEquals(0, shadowOf(activity.webView).getGoBackInvocations());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    assertEquals("Are you sure. You want to exit the game?", shadowOf(dialog).getMessage().toString());
    assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    assertEquals("More Games", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

    // Yes finishes the activity, which shows through isFinishing.
    click(dialog, DialogInterface.BUTTON_POSITIVE);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void historyWithoutFocusAlsoAsks() {
    MainActivity2 activity = start();
    shadowOf(activity.webView).setCanGoBack(true);
    // The view still has history, but once focus is cleared, back goes to the dialog rather than
    // to goBack.
    activity.webView.clearFocus();
    activity.onBackPressed();
    assertEquals(0, shadowOf(activity.webView).getGoBackInvocations());
    assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void noDismissesAndMoreGamesOpensTheDeveloperPage() {
    MainActivity2 activity = start();
    activity.onBackPressed();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    click(dialog, DialogInterface.BUTTON_NEGATIVE);
    assertFalse(dialog.isShowing());
    assertFalse(activity.isFinishing());

    // A second back press builds a new dialog, which is fetched again as the latest one.
    activity.onBackPressed();
    AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
    click(again, DialogInterface.BUTTON_NEUTRAL);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    // Only the end of the URL is compared, so this test does not pin the scheme or host of the
    // developer page.
    assertTrue(started.getDataString().endsWith("dev?id=1000000000000000000"));
    assertFalse(activity.isFinishing());
  }
}
