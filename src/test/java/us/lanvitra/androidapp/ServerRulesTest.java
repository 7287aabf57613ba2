/*
 * Drives ApiClient, the real-time WebSocketClient and FileDownloader against one MockWebServer on
 * the loopback address, started once for the class and published through the lanvitra.host system
 * property before any service is built. Each test enqueues canned responses in the order the
 * client is expected to ask for them, then reads the recorded requests back with takeRequest to
 * check paths, headers and bodies. EventBus events posted during a test are gathered into events
 * by the two subscriber methods. tearDown unregisters and then requires that no request is left
 * unread, so every test must take each request it caused.
 */
package us.lanvitra.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.lanvitra.util.HashUtil;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.NotifyService;
import us.lanvitra.androidapp.api.PurchaseService;
import us.lanvitra.androidapp.params.FlagPairParams;
import us.lanvitra.androidapp.params.ToggleParams;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.util.FileDownloader;
import us.lanvitra.androidapp.websocket.RealTimeStock;
import us.lanvitra.androidapp.websocket.WebSocketClient;

/**
 * ApiClient's rules, the real-time socket and the downloader, against a server on this machine
 * that AppConfig is pointed at through its setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {
    /**
     * Shared by all tests, so recorded requests carry over from one test to the next unless each
     * is taken; tearDown checks that for every test.
     */
    private static MockWebServer server;
    /**
     * JUnit makes a fresh instance for each test, so this list starts empty and holds only that
     * test's events.
     */
    private final List<Object> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system pick a free port, so the real address is only known afterwards
        // through server.url.
        server.start(InetAddress.getLoopbackAddress(), 0);
        // Must come after start, because url needs the bound port, and before any service is
        // created, so the client is built against this base URL.
        System.setProperty("lanvitra.host", server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() {
        // Registered per test, so onLogin and onPay only see events that this test caused.
        EventBus.getDefault().register(this);
        // Known values the tests check against: the key must come back in header s, and the uuid
        // and timestamp make up the refresh token, hash("uuid-1t1").
        AppPreferences.setAccessKey("key-1");
        AppPreferences.setDeviceUuid("uuid-1");
        AppPreferences.setTimestamp("t1");
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // every request a test caused has been looked at
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS));
    }

    @Subscribe
    public void onLogin(FlagPairParams event) {
        // Records the two flags as text so one list comparison checks both order and values, for
        // example "login false true".
        events.add("login " + event.hasMore + " " + event.isLoading);
    }

    @Subscribe
    public void onPay(ToggleParams event) {
        // Same text form for the pay event, for example "pay false".
        events.add("pay " + event.enabled);
    }

    private static MockResponse json(String body) {
        // The status stays at MockResponse's default of 200, so these bodies arrive as successful
        // responses.
        return new MockResponse().setBody(body);
    }

    private static NotifyService notifyService() {
        // Built through ApiClient.INSTANCE each time, so its header and status-code handling apply
        // to every call.
        return ApiClient.INSTANCE.createService(NotifyService.class);
    }

    @Test
    public void keyHeaderAnd401And402Events() throws Exception {
        // Three responses for three calls, handed out in order: 401 and 402 for the two notify
        // calls, then 401 for the purchase call.
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(new MockResponse().setResponseCode(402));
        server.enqueue(new MockResponse().setResponseCode(401));
        // test() subscribes and records the outcome; each call must end in an error, and its type
        // is not pinned down.
        notifyService().markNotifyRead("7").test().assertError(Throwable.class);
        notifyService().markNotifyRead("8").test().assertError(Throwable.class);
        // purchases answered 401 while logged out: nothing to announce
        ApiClient.INSTANCE.createService(PurchaseService.class).getUserPurchases("en").test().assertError(Throwable.class);

        // The first request carries the stored key in header s.
        assertEquals("key-1", server.takeRequest().getHeader("s"));
        // Taken only so that tearDown does not find it still waiting.
        server.takeRequest();
        // The purchase request is taken too, with the language as a query parameter.
        assertEquals("/purchase/user-purchases?lang=en", server.takeRequest().getPath());
        // Exactly one login event and one pay event, in the order of the 401 and the 402; the
        // purchase call's 401 adds nothing.
        assertEquals(List.of("login false true", "pay false"), events);
    }

    @Test
    public void forbiddenRefreshesTheKeyAndRetriesOnce() throws Exception {
        // Order matters: 403 on the call, then the key refresh answered with key-2 and timestamp
        // t2, then 403 again on the retried call.
        server.enqueue(new MockResponse().setResponseCode(403));
        server.enqueue(json("{\"_status\":200,\"errorCode\":\"0\",\"secret\":\"key-2\",\"_timestamp\":\"t2\"}"));
        server.enqueue(new MockResponse().setResponseCode(403));
        // After the single retry, the second 403 reaches the caller as an error and does not start
        // another refresh.
        notifyService().markNotifyRead("7").test().assertError(Throwable.class);

        assertEquals("key-1", server.takeRequest().getHeader("s"));
        RecordedRequest refresh = server.takeRequest();
        assertEquals("/device/security", refresh.getPath());
        // The refresh request is sent without header s.
        assertEquals(null, refresh.getHeader("s"));
        // The body is token=<hash of uuid followed by timestamp>.<old key>, here hash("uuid-1t1")
        // + ".key-1" from the values setUp stored.
        assertEquals("token=" + HashUtil.hash("uuid-1t1") + ".key-1", refresh.getBody().readUtf8());
        // the retry carries the new key, and its 403 is answered as it is
        assertEquals("key-2", server.takeRequest().getHeader("s"));
        // The refresh reply's _timestamp replaces the stored one.
        assertEquals("t2", AppPreferences.getTimestamp());
    }

    @Test
    public void refreshAnswered406Or0003RegistersTheDeviceAgain() throws Exception {
        // The same register reply is used for both rounds and gives key-3.
        String registered = "{\"_status\":200,\"errorCode\":\"0\",\"secret\":\"key-3\",\"_timestamp\":\"t3\"}";
        // Two refresh answers that must both lead to registration: HTTP 406, or a 200 whose
        // errorCode is 0003.
        for (MockResponse refresh : List.of(new MockResponse().setResponseCode(406),
                json("{\"_status\":200,\"errorCode\":\"0003\"}"))) {
            // Reset each round, because the first round leaves key-3 stored.
            AppPreferences.setAccessKey("key-1");
            // Four responses in request order: 403 on the call, the failing refresh, the register
            // reply, then success for the retried call.
            server.enqueue(new MockResponse().setResponseCode(403));
            server.enqueue(refresh);
            server.enqueue(json(registered));
            server.enqueue(json("{\"_status\":200,\"errorCode\":\"0\"}"));
            // Exactly one value reaches the caller, from the call retried after registration.
            notifyService().markNotifyRead("7").test().assertValueCount(1);

            server.takeRequest();
            assertEquals("/device/security", server.takeRequest().getPath());
            RecordedRequest register = server.takeRequest();
            assertEquals("/device/register", register.getPath());
            // The register body must include oldLocale=zh_CN.
            assertTrue(register.getBody().readUtf8().contains("oldLocale=zh_CN"));
            // The retried call carries the key that registration returned.
            assertEquals("key-3", server.takeRequest().getHeader("s"));
        }
    }

    @Test
    public void socketSendsAuthAndSubscriptionAndDeliversUpdates() throws Exception {
        // Frames the server receives, added on the mock server's threads and read here with timed
        // polls.
        BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                frames.add(text);
                // Only the subscription frame gets a reply, so exactly one update is pushed to the
                // client.
                if (text.contains("subscribe")) {
                    webSocket.send("{\"symbol\":\"AAPL\",\"last\":\"10.5\",\"change\":0.25,\"changePct\":\"2.4\"}");
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the client's close so the close handshake completes when finally closes
                // the socket.
                webSocket.close(code, null);
            }
        }));
        // Stored before starting, because the auth frame carries it as lang.
        AppPreferences.setLastLocale("en_US");
        List<RealTimeStock> updates = new ArrayList<>();
        WebSocketClient client = WebSocketClient.INSTANCE;
        client.startRequest();
        // Set after startRequest without missing anything, because the server pushes its update
        // only after the subscribe frame sent below.
        client.setUpdateRealTimeDataListener(updates::add);
        try {
            // The first frame the client sends is auth, with the stored key and locale.
            assertEquals("{\"auth\":\"key-1\",\"lang\":\"en_US\"}", frames.poll(5, TimeUnit.SECONDS));
            client.sendMessage(new ArrayList<>(List.of("AAPL")));
            assertEquals("{\"subscribe\":[\"AAPL\"]}", frames.poll(5, TimeUnit.SECONDS));
            // Work posted to Robolectric's main looper only runs when it is idled, so the loop
            // sleeps and idles up to 50 times, about 5 seconds, until the update arrives.
            for (int i = 0; i < 50 && updates.isEmpty(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // One subscribe frame, one pushed update.
            assertEquals(1, updates.size());
            assertEquals("AAPL", updates.get(0).getSymbol());
            assertEquals("10.5", updates.get(0).getLast());
        } finally {
            // Closed and destroyed in finally, so the shared client does not stay connected into
            // later tests.
            client.closeWebSocket();
            client.destroy();
        }
        // The upgrade request is taken after the socket work; its path is /ws.
        assertEquals("/ws", server.takeRequest().getPath());
    }

    @Test
    public void downloaderSavesTheFile() throws Exception {
        // External storage is marked as mounted before the download starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.enqueue(json("{\"versionCode\":7}"));
        CountDownLatch done = new CountDownLatch(1);
        // A one-slot array lets the anonymous listener hand the file back to the test.
        File[] saved = new File[1];
        // the absolute folder under external storage, as SplashActivity and MainActivity name it
        String folder = Environment.getExternalStorageDirectory() + "/LanviTraUS/";
        // The saved file takes its name from the last path segment of the URL, here
        // app-version.json, as the assertions below expect.
        FileDownloader.getInstance().download(server.url("/static/apps/app-version.json").toString(), folder,
                new FileDownloader.DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(File outputFile) {
                        saved[0] = outputFile;
                        done.countDown();
                    }

                    @Override
                    public void onError(Exception error) {
                        // An error also releases the latch, so the test fails on the null check
                        // and does not wait out the timeout.
                        done.countDown();
                    }
                });
        // Waits at most 5 seconds for either callback.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotNull(saved[0]);
        assertEquals("app-version.json", saved[0].getName());
        // The trailing slash in folder still gives the LanviTraUS directory under external storage
        // as the parent.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "LanviTraUS"), saved[0].getParentFile());
        // The saved bytes must equal the body the server sent.
        assertEquals("{\"versionCode\":7}", new String(Files.readAllBytes(saved[0].toPath())));
        // Takes the download request so tearDown finds none left.
        assertFalse(server.takeRequest().getPath().isEmpty());
    }
}
