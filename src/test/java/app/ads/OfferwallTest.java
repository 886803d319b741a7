/*
 * Drives the offerwall screen and the offerwall click report against a LocalAdServer. The first
 * test builds AppBrainActivity from an intent naming the "offerwall" screen, with request options,
 * a source value and a registered listener id. It then follows the OfferwallPage's WebView: the
 * loaded URL, the server page behind it, the PageInfo request the server receives, the progress
 * threshold and the c_2 object registered as the JavaScript interface. The second test runs
 * TaskRunner role 10 directly and checks only what reaches the "ow" endpoint.
 */
package app.ads;

import static app.ads.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.LocalAdServer;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.TaskRunner;

import app.api.AdListener;
import app.api.AdRequest;
import app.messages.PageInfo;
import app.messages.Record2;
import app.prefs.HttpClient;
import com.appbrain.AppBrainActivity;
import com.appbrain.a.c_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {
    /**
     * The offerwall screen loads the server's page for its encoded PageInfo, hides its loading box once the
     * progress passes the threshold, and its JS bridge answers the page: a click goes to the app's listener, the
     * announced progress is reported ("ai") and close() ends the screen.
     */
    @Test
    public void offerwallShowsServerPageAndAnswersIt() throws Exception {
        SdkTestSupport.startSdk();
        LocalAdServer server = SdkTestSupport.startServer();
        server.addApp("com.example.game", "Example Game", "A game");
        final List<String> events = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppBrainActivity.class);
        intent.putExtra("screen", "offerwall");
        // The cast selects the AdRequest constructor of InterstitialOptions, passing a null
        // request. The src value 3 comes back as the PageInfo's requestId_.
        intent.putExtra("intlop", new InterstitialOptions((AdRequest) null));
        intent.putExtra("src", 3);
        intent.putExtra("aid", CallbackRegistry.register(new AdListener() {
            public void onShown() { events.add("shown"); }
            public void onClicked() { events.add("clicked"); }
            public void onFinished(boolean clicked) { events.add("finished " + clicked); }
            public void onFailed(int reason) { events.add("failed " + reason); }
        }));
        ActivityController<AppBrainActivity> controller = Robolectric.buildActivity(AppBrainActivity.class, intent).setup();
        final OfferwallPage page = (OfferwallPage) controller.get().controller.screen;
        // The page loads asynchronously, so the URL is awaited. It points at the server's
        // offerwall path, with the encoded data as the query.
        await(() -> shadowOf(page.webView).getLastLoadedUrl() != null);
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.getUrl() + "/offerwall/?data="));
        // Fetching the same URL through the SDK's HttpClient shows the page is built from the
        // server's registered app.
        String html = new String((byte[]) HttpClient.getDefault().fetch(url, null, false).body, "UTF-8");
        assertTrue(html, html.contains("Example Game"));
        // The server decodes the "ow" request as a PageInfo, and currentUrl_ reads "full" for this
        // screen.
        PageInfo info = (PageInfo) server.awaitRequest("ow", 2000).message;
        assertEquals(3, info.requestId_);
        assertEquals("full", info.currentUrl_);

        // progress: 20 (the "ophs" threshold) leaves the loading box up, 21 hides it
        WebView webView = page.webView;
        // After progress 20 the looper is idled so any pending hide would have run. The box stays
        // visible because the threshold has to be exceeded, not just met.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 20);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.container.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 21);
        await(() -> page.container.getVisibility() == View.GONE);

        // The object registered as "adApi" is the page's own jsBridge instance, so calls on it act
        // on this screen.
        c_2 bridge = (c_2) shadowOf(webView).getJavascriptInterface("adApi");
        assertSame(page.jsBridge, bridge);
        bridge.progress(100);
        bridge.adClicked();
        await(() -> events.contains("clicked"));
        bridge.close();
        await(() -> controller.get().isFinishing());
        controller.pause();
        // The "ai" record is read after pause and carries the 100 passed to progress.
        assertEquals(100, ((Record2) server.awaitRequest("ai", 2000).message).code);
        server.stop();
    }

    /** The offerwall click report (TaskRunner role 10) reaches the offerwall server tagged "src=offerwall&action=ow". */
    @Test
    public void offerwallClickReportReachesServer() throws Exception {
        SdkTestSupport.startSdk();
        LocalAdServer server = SdkTestSupport.startServer();
        // The task is built with ConfigHolder(0) and role 10 and run directly rather than
        // scheduled. Its report is then awaited for up to 3 s.
        new TaskRunner(new ConfigHolder(0), 10).run();
        LocalAdServer.Request report = server.awaitRequest("ow", 3000);
        assertNotNull(report);
        // The report's text is checked only for the "src=offerwall" part.
        assertTrue(String.valueOf(report.message), String.valueOf(report.message).contains("src=offerwall"));
        server.stop();
    }
}
