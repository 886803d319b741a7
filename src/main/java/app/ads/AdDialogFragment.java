/*
 * A dialog fragment that hosts a Screen through a ScreenHolder, showing the holder's view wrapped
 * in a card. Lifecycle events are forwarded in order. Pause and destroy report the dismissal and
 * hide the screen, then pause or destroy it. Stop only reports the dismissal, and resume delegates
 * to the holder. Saving state stores the holder's start time and the screen's state. The dialog is
 * never persistent, and counts as closed once the fragment is no longer added.
 */
package app.ads;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.prefs.AndroidUtils;
import com.appbrain.AppBrainActivity;

/**
 * Wrapper fragment that wraps a {@link Screen}.
 */
public final class AdDialogFragment extends DialogFragment implements AdDialogHost {
  public final ScreenHolder controller = new ScreenHolder();

  @Override
  public boolean isClosed() {
    return !isAdded();
  }

  @Override
  public boolean isPersistent() {
    return false;
  }

  @Override
  public boolean showInterstitial() {
    // If the activity is gone, the arguments go to AppBrainActivity.start and true is returned;
    // otherwise false.
    if (AndroidUtils.isActivityGone(getActivity())) {
      AppBrainActivity.start(getActivity(), getArguments());
      return true;
    }
    return false;
  }

  @Override
  public void close() {
    // Allowing state loss lets close work even after the activity has saved its state.
    dismissAllowingStateLoss();
  }

  @Override
  public Context getContext() {
    return getActivity();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Set the content view again, wrapped anew, for the new configuration.
    Dialog dialog = getDialog();
    Screen screen = controller.screen;
    // Nothing is redone when either the dialog or the screen's extra view is absent.
    View extraView = screen == null ? null : screen.getExtraView();
    if (dialog != null && extraView != null) {
      dialog.setContentView(Screen.wrapInCard(extraView));
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Created with this fragment as host, then prepared by the shared dialog setup.
    BackBlockingDialog dialog = new BackBlockingDialog(this, getActivity());
    AdsUtils.prepareDialog(dialog);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return Screen.wrapInCard(controller.createView(this, savedInstanceState));
  }

  @Override
  public void onDestroy() {
    ScreenHolder controller = this.controller;
    Screen screen = controller.screen;
    if (screen != null) {
      // Order matters: report, then hide, then destroy the screen, all before the fragment's own
      // teardown.
      Screen.reportDismissed(screen);
      controller.screen.onHide();
      controller.screen.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    ScreenHolder controller = this.controller;
    Screen screen = controller.screen;
    if (screen != null) {
      Screen.reportDismissed(screen);
      controller.screen.onHide();
      controller.screen.onPause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    controller.resume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    ScreenHolder controller = this.controller;
    // Stored under the key "StartTime", next to the screen's own saved state.
    outState.putLong("StartTime", controller.startTime);
    Screen screen = controller.screen;
    if (screen != null) {
      screen.saveState(outState);
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    Screen screen = controller.screen;
    if (screen != null) {
      // Unlike pause and destroy, stop neither hides nor otherwise notifies the screen.
      Screen.reportDismissed(screen);
    }
    super.onStop();
  }
}
