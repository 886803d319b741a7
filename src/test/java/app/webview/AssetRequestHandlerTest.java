/*
 * Builds an AssetRequestHandler whose one PathRule ties the appassets host and the /assets/ prefix
 * to an AssetReader over the test application. It checks that the game page comes back as HTML
 * with its title, and that other paths and plain http get null.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import org.robolectric.RuntimeEnvironment;

import app.assets.AssetReader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetRequestHandlerTest {

  /**
   * Builds a new holder, reader and handler on each call, so no test shares state with another.
   */
  private AssetRequestHandler handler() {
    HandlerHolder holder = new HandlerHolder();
    holder.reader = new AssetReader(RuntimeEnvironment.getApplication());
    return new AssetRequestHandler(Collections.singletonList(
        new PathRule("appassets.androidplatform.net", "/assets/", false, holder)));
  }

  @Test
  public void servesTheGamePageFromAssets() throws Exception {
    WebResourceResponse response = handler().handleRequest(
        Uri.parse("https://appassets.androidplatform.net/assets/regdoll/index.html"));
    assertEquals("text/html", response.getMimeType());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (InputStream in = response.getData()) {
      in.transferTo(bytes);
    }
    assertTrue(bytes.toString("UTF-8").contains("<title>Stickman Archer</title>"));
  }

  @Test
  public void leavesOtherPathsAndPlainHttpAlone() {
    assertNull(handler().handleRequest(Uri.parse("https://appassets.androidplatform.net/other/x.html")));
    // This has the same host and prefix as the rule, but uses http rather than https, and still
    // gets no response.
    assertNull(handler().handleRequest(Uri.parse("http://appassets.androidplatform.net/assets/404.html")));
  }
}
