/*
 * The custom Runner reports every test as ignored unless the start system property is true, so the
 * graphics-heavy Robolectric setup never happens in a normal run. When enabled, the single test
 * idles the main looper and draws the decor view into an ARGB_8888 bitmap. It then writes the
 * bitmap as PNG and prints the path and the WebView's last URL.
 */
package com.miritec.stickmanarcher;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on Robolectric: builds MainActivity2, saves a picture of its window to
 * target/MainActivity2.png and prints the URL its WebView loaded. Runs only when asked for (else it is
 * skipped before Robolectric sets up, so its native graphics stay out of the normal test run):
 *
 * <pre>mvn -B -q test -Dtest=StartApp -Dstart=true</pre>
 */
@RunWith(StartApp.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  /** Robolectric's runner, skipping the class unless -Dstart=true is given. */
  public static final class Runner extends RobolectricTestRunner {
    public Runner(Class<?> testClass) throws InitializationError {
      super(testClass);
    }

    @Override
    public void run(RunNotifier notifier) {
      // Boolean.getBoolean is true only when the property exists and equals "true", ignoring case,
      // so an unset property means the tests are skipped.
      if (!Boolean.getBoolean("start")) {
        // Each method is reported as ignored, so it shows as skipped rather than vanishing from
        // the results.
        for (FrameworkMethod method : getChildren()) {
          notifier.fireTestIgnored(describeChild(method));
        }
        return;
      }
      super.run(notifier);
    }
  }

  @Test
  public void start() throws Exception {
    MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    View window = activity.getWindow().getDecorView();
    // A window that has not been laid out can report 0, which createBitmap rejects, so each side
    // is at least 1.
    int width = Math.max(window.getWidth(), 1);
    int height = Math.max(window.getHeight(), 1);
    Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(picture));
    File file = new File("target", "MainActivity2.png");
    // mkdirs creates target when it is missing; its result is unchecked, and an existing folder is
    // fine.
    file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 is ignored.
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("MainActivity2 window (" + width + "x" + height + "): " + file.getAbsolutePath());
    System.out.println("WebView loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
  }
}
