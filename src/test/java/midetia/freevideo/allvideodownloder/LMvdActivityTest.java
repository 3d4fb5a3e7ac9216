/*
 * Robolectric tests drive a fully set-up LMvdActivity through its public views and fields. They
 * read results back through shadows: the last URL the WebView loaded, the next activity or service
 * started, and the latest toast. setUp gives each test a fresh activity; browser() works only
 * after something has called openUrl. The download tests run the service in-process against a
 * local HTTP server and check the real files in the Downloads folder.
 */
package midetia.freevideo.allvideodownloder;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.webkit.*;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import midetia.freevideo.allvideodownloder.AppContent.activities.*;
import midetia.freevideo.allvideodownloder.download_feature.DownloadManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LMvdActivityTest {
    private LMvdActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume and makes the activity visible, so the drawer,
        // grid and fragments exist before each test.
        activity = Robolectric.buildActivity(LMvdActivity.class).setup().get();
    }

    private ShadowWebView browser() {
        // Fails with a null view if openUrl has not yet run in this test.
        return shadowOf(activity.browserFragment.webView);
    }

    private String nextStarted() {
        // Consumes the recorded start, so two calls read two successive launches.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startShowsMenuSitesAndUrlBarWithNoAd() {
        // The log line written by the push class shows that push set-up ran at start.
        assertTrue(ShadowLog.getLogsForTag("PushService").get(0).msg.endsWith("APP_ID"));
        assertNotNull(LMvdApp.instance.appSdk);
        // The channel that DownloadManager posts on must exist before any download starts.
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("ServiceChannel"));
        assertEquals(5, ((ListView) activity.findViewById(R.id.menu)).getAdapter().getCount());
        // Five children means the RecyclerView laid out every tile, one for each of SitesAdapter's
        // five names.
        assertEquals(5, activity.sitesList.getChildCount());
        assertEquals(View.VISIBLE, activity.searchBar.getVisibility());
        // The ad container stays empty because the native ad call reports failure.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void urlBarOpensLinksAndSearchesAndRejectsAnEmptyField() {
        // Pressing Go with an empty field must show a toast rather than load anything.
        activity.findViewById(R.id.go).performClick();
        assertEquals("No link found..!", ShadowToast.getTextOfLatestToast());
        activity.urlField.setText("example.com");
        activity.findViewById(R.id.go).performClick();
        assertEquals("http://example.com", browser().getLastLoadedUrl());
        activity.urlField.setText("funny cats");
        activity.urlField.onEditorAction(EditorInfo.IME_ACTION_GO);
        // Text containing a space is treated as a search, with the space sent as %20.
        assertEquals("https://google.com/search?q=funny%20cats", browser().getLastLoadedUrl());
    }

    @Test
    public void siteTilesOpenTheirSites() {
        activity.sitesList.getChildAt(0).performClick();
        assertEquals("https://www.facebook.com/", browser().getLastLoadedUrl());
        activity.sitesList.getChildAt(1).performClick();
        assertEquals(D_InstagramWebViewActivity.class.getName(), nextStarted());
    }

    @Test
    public void drawerMenuSwitchesBetweenHomeBrowserAndDownloads() {
        activity.browserFragment.openUrl("http://example.com/");
        ListView menu = activity.findViewById(R.id.menu);
        // Row 0 is Home: the grid is shown, the search bar and WebView are hidden, and the back
        // handler is cleared.
        menu.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, activity.sitesList.getVisibility());
        assertEquals(View.GONE, activity.searchBar.getVisibility());
        assertEquals(View.GONE, activity.browserFragment.webView.getVisibility());
        assertNull(LMvdApp.instance.backPressHandler);
        // Row 1 brings the WebView back; row 2 launches the downloads screen.
        menu.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, activity.browserFragment.webView.getVisibility());
        menu.performItemClick(null, 2, 2);
        assertEquals(Activity_Download.class.getName(), nextStarted());
    }

    @Test
    public void guideAndDownloadButtonsOpenTheirScreens() {
        activity.guideButton.performClick();
        assertEquals(D_GuidActivity.class.getName(), nextStarted());
        activity.downloadButton.performClick();
        assertEquals(Activity_Download.class.getName(), nextStarted());
    }

    @Test
    public void backClosesTheDrawerThenGoesBackInTheBrowserThenLeaves() {
        activity.browserFragment.openUrl("http://example.com/");
        browser().setCanGoBack(true);
        // false opens the drawer without animation, but closing it below still animates.
        activity.drawer.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        // One second lets the close animation run its course.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The slide ends on the next frame's computeScroll, its state on the loop after it.
        activity.drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.drawer.isDrawerOpen(Gravity.START));
        // The first back press only closes the drawer and does not call goBack.
        assertEquals(0, browser().getGoBackInvocations());
        activity.onBackPressed();
        assertEquals(1, browser().getGoBackInvocations());
        browser().setCanGoBack(false);
        activity.onBackPressed();
        // With no history left, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewIntentOpensItsLink() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/v"));
        // A VIEW intent at launch loads its data URL.
        ActivityController<LMvdActivity> controller = Robolectric.buildActivity(LMvdActivity.class, view).setup();
        activity = controller.get();
        assertEquals("https://example.com/v", browser().getLastLoadedUrl());
        activity.browserFragment.openUrl("https://example.com/w");
        // A restart must not reload the launch link over the page opened since.
        controller.pause().stop().restart().start();
        assertEquals("https://example.com/w", browser().getLastLoadedUrl());
    }

    private ListView openList(int row, String tag) {
        ((ListView) activity.findViewById(R.id.menu)).performItemClick(null, row, row);
        // Idling lets the fragment transaction commit before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListFragment) activity.getFragmentManager().findFragmentByTag(tag)).getListView();
    }

    @Test
    public void historyListsVisitedPagesNewestFirstAndOpensOne() {
        activity.browserFragment.openUrl("http://example.com/");
        WebViewClient client = browser().getWebViewClient();
        client.doUpdateVisitedHistory(activity.browserFragment.webView, "http://example.com/a", false);
        // The reload is recorded too; b, added last, comes first in the list.
        client.doUpdateVisitedHistory(activity.browserFragment.webView, "http://example.com/b", true);
        ListView list = openList(4, "History");
        assertEquals(2, list.getCount());
        assertEquals("http://example.com/b", list.getItemAtPosition(0));
        // Row 1 holds the older link, a.
        list.performItemClick(null, 1, 1);
        assertEquals("http://example.com/a", browser().getLastLoadedUrl());
    }

    @Test
    public void bookmarkButtonListsThePageUnderBookmarksOnce() {
        activity.browserFragment.openUrl("http://example.com/c");
        activity.findViewById(R.id.bookmark).performClick();
        assertEquals("Bookmarked", ShadowToast.getTextOfLatestToast());
        activity.browserFragment.openUrl("http://example.com/d");
        ListView list = openList(3, "Bookmarks");
        // Opening the same list a second time must not stack another fragment, so main still has
        // three children.
        openList(3, "Bookmarks");
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.main)).getChildCount());
        list.performItemClick(null, 0, 0);
        // Only c was bookmarked, even though d was on screen later.
        assertEquals("http://example.com/c", browser().getLastLoadedUrl());
    }

    /** Serves "video" at /v.mp4 on 127.0.0.1; other paths answer 404. */
    private HttpServer serve() throws IOException {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", exchange -> {
            // 5 is the exact byte length of "video".
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("video".getBytes());
            exchange.close();
        });
        server.start();
        return server;
    }

    private File downloads() {
        return activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    @Test
    public void fileOfferedToTheBrowserIsSavedAndListed() throws Exception {
        HttpServer server = serve();
        String link = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4";
        activity.browserFragment.openUrl("http://example.com/");
        // Calls the listener the browser registered, as the WebView would for a file response.
        browser().getDownloadListener().onDownloadStart(link, "", null, "video/mp4", 5);
        Intent started = shadowOf(activity).getNextStartedService();
        // Runs the service's work synchronously on the test thread, so the file is complete before
        // the asserts.
        Robolectric.buildIntentService(DownloadManager.class, started).create().handleIntent();
        server.stop(0);
        assertEquals("video", new String(Files.readAllBytes(new File(downloads(), "v.mp4").toPath())));
        // A freshly created downloads screen lists the saved file by name.
        ViewGroup screen = Robolectric.buildActivity(Activity_Download.class).setup().get().findViewById(android.R.id.content);
        assertEquals("v.mp4", ((ListView) screen.getChildAt(0)).getItemAtPosition(0));
    }

    @Test
    public void failedDownloadLeavesNoFile() throws Exception {
        HttpServer server = serve();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        // The missing path answers 404, so openStream throws and the service deletes the file.
        Intent download = new Intent().putExtra("name", "v.mp4").putExtra("link", host + "/missing.mp4");
        Robolectric.buildIntentService(DownloadManager.class, download).create().handleIntent();
        server.stop(0);
        download.putExtra("link", host + "/v.mp4");
        // The server is stopped by now, so this run cannot connect either and still leaves no
        // file.
        Robolectric.buildIntentService(DownloadManager.class, download).create().handleIntent();
        assertEquals(0, downloads().list().length);
    }

    private D_InstagramWebViewActivity instagram() {
        activity.sitesList.getChildAt(1).performClick();
        // Starts Instagram from the intent that the tile click recorded.
        return Robolectric.buildActivity(D_InstagramWebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void scrollingGreysTheCardAndIgnoresTapsUntilThePageRests() {
        D_InstagramWebViewActivity instagram = instagram();
        // scrollTo fires the scroll report that greys the card and blocks taps.
        instagram.findViewById(R.id.webView).scrollTo(0, 300);
        assertEquals(instagram.getColor(R.color.colorGray), instagram.cardView.getCardBackgroundColor().getDefaultColor());
        instagram.cardView.performClick();
        // No script ran, which shows the tap during the scroll was ignored.
        assertNull(shadowOf((WebView) instagram.findViewById(R.id.webView)).getLastEvaluatedJavascript());
        // Half a second gives the posted reset task time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(instagram.scrollStopped);
        assertEquals(instagram.getColor(R.color.colorAccent), instagram.cardView.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void cardTapAtRestDownloadsTheVideoOnScreen() {
        D_InstagramWebViewActivity instagram = instagram();
        instagram.cardView.performClick();
        ValueCallback<String> page = shadowOf((WebView) instagram.findViewById(R.id.webView)).getLastEvaluatedJavascriptCallback();
        // The value arrives JSON-quoted, as WebView returns it.
        page.onReceiveValue("\"http://127.0.0.1/v.mp4\"");
        Intent started = shadowOf(instagram).getNextStartedService();
        assertEquals("http://127.0.0.1/v.mp4", started.getStringExtra("link"));
        // The name comes from the last path segment of the link.
        assertEquals("v.mp4", started.getStringExtra("name"));
        // A JSON null leads to the toast, not a download.
        page.onReceiveValue("null");
        assertEquals("No video found..!", ShadowToast.getTextOfLatestToast());
    }
}
