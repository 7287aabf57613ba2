/*
 * Robolectric tests that tap push notifications from the MiPush and Firebase entry points, and
 * upload the Firebase token, against a local StandInServer. Each test calls install for a fresh
 * device, then closes the main screen so that the tap starts the app cold. tapXiaomi delivers the
 * click, waits for SplashActivity, and open follows it to MainActivity. The main controller is the
 * shared state: show sets it, closeApp tears it down and clears it, and close tears it down only
 * if a test left it open.
 */
package us.lanvitra.androidapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import standin.server.StandInServer;
import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.StartTest;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.NotifyService;
import us.lanvitra.androidapp.model.NotifyModel;
import us.lanvitra.androidapp.service.MSFirebaseInstanceIdService;
import us.lanvitra.androidapp.service.MSMessageService;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/** Push messages through the Xiaomi and Firebase stand-ins, tapped while the app is closed. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** A stock message as the app reads it: stock id, symbol, name, then the notice's key. */
    private static final String STOCK_URI = "securityId=1001&symbol=QNTC&name=Quantum Circuits Inc.&key=7";

    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    /** A fresh install on a device of its own (the server keeps a device's login across tests). */
    private void install() throws Exception {
        AppHost.startServer();
        AppHost.prepareDevice();
        // A new hex ANDROID_ID from nanoTime makes the server see each test as a device it has
        // never met.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(System.nanoTime()));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // throughGuide returns the intent that MainActivity is built with.
        show(AppHost.throughGuide());
    }

    /** The launcher activity with the intent (a tap on a notification) and the main screen it opens. */
    private void open(Intent splashIntent) throws Exception {
        Robolectric.buildActivity(SplashActivity.class, splashIntent).setup();
        // The splash hands over by starting MainActivity, so the test waits up to 20 seconds for
        // that intent.
        show(AppHost.awaitStarted(MainActivity.class, 20_000));
    }

    private void show(Intent mainIntent) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        AppHost.settle(main.get());
    }

    /** The app is closed: its next start is a cold one. */
    private void closeApp() {
        main.pause().stop().destroy();
        // Clearing the controller tells close that nothing is left to tear down, since closeApp
        // would fail on a null controller.
        main = null;
    }

    @After
    public void close() {
        if (main != null) {
            closeApp();
        }
    }

    private static MiPushMessage message(String content, String intentUri) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        // The "intent_uri" extra carries either a web link or a stock query string, and the app
        // picks what to open from it.
        message.setExtra(Map.of("intent_uri", intentUri));
        return message;
    }

    /** Taps the message in the Xiaomi notification and follows the launcher it opens. */
    private void tapXiaomi(MiPushMessage message) throws Exception {
        MiPushClient.deliver(app, message, PushMessageReceiver.NOTIFICATION_CLICKED);
        open(AppHost.awaitStarted(SplashActivity.class, 5_000));
    }

    private List<String> shownOnTop() {
        // The cast throws if the top fragment is another type, so callers check its type first.
        return AppHost.texts(((StockSlideFragment) main.get().getTopFragment()).getView());
    }

    /** The receiver reports the read on a thread of its own: waits for it, then checks the tapped notice. */
    private static void assertFirstNoticeRead(NotifyService notices) throws InterruptedException {
        // Polls up to 50 times at 50 ms, about 2.5 seconds, until no notice is unread. The
        // assertion below then decides the result either way.
        for (int i = 0; i < 50 && notices.getNotifyHistory("en", 0, null, null).blockingFirst().getUnreadnum() > 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(notices.getNotifyHistory("en", 0, null, null).blockingFirst().getData().get(0).isHas_read());
    }

    @Test
    public void aRegularMessageOpensItsLinkAndIsMarkedRead() throws Exception {
        install();
        NotifyService notices = ApiClient.INSTANCE.createService(NotifyService.class);
        // On a new device the first history entry is the welcome notice, and its link is reused as
        // the pushed message.
        NotifyModel.DataBean welcome = notices.getNotifyHistory("en", 0, null, null).blockingFirst().getData().get(0);
        // Closing first makes the tap below go through a cold start.
        closeApp();

        tapXiaomi(message("REGULAR", welcome.getIntent_uri()));
        Intent view = openedView();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://docs.example/MSGlobal/static/assets/canslim/index.html", view.getDataString());
        assertFirstNoticeRead(notices);

        // a link with a query of its own opens whole
        closeApp();
        // Inserting a query after index.html checks that the query is kept in full in the opened
        // URL.
        tapXiaomi(message("REGULAR", welcome.getIntent_uri().replace("index.html", "index.html?lang=en&tab=2")));
        assertEquals("http://docs.example/MSGlobal/static/assets/canslim/index.html?lang=en&tab=2", openedView().getDataString());
    }

    /** The activity that the tapped link started. */
    private static Intent openedView() {
        Intent view = null;
        // Each round idles the main looper and then looks for a started activity, up to 100
        // rounds. If nothing starts, the method returns null.
        for (int i = 0; i < 100 && view == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return view;
    }

    @Test
    public void aStockMessageOpensThatStockForASubscriberAndIsMarkedRead() throws Exception {
        install();
        AppHost.signIn("push-paid@example.com", true);
        NotifyService notices = ApiClient.INSTANCE.createService(NotifyService.class);
        // The greedy pattern strips everything up to the last '=', so "...&key=12" leaves "12".
        String key = notices.getNotifyHistory("en", 0, null, null).blockingFirst().getData().get(0).getIntent_uri().replaceAll(".*=", "");
        closeApp();

        // The real key replaces key=7, so the read report names the notice the server holds.
        tapXiaomi(message("ALERT", STOCK_URI.replace("key=7", "key=" + key)));
        assertTrue(main.get().getTopFragment() instanceof StockSlideFragment);
        assertTrue(shownOnTop().containsAll(List.of("QNTC", "Quantum Circuits Inc.")));
        assertFirstNoticeRead(notices);
    }

    @Test
    public void aFirebaseStockMessageMeetsTheLoginGateFirst() throws Exception {
        install();
        // No one is signed in here, and the stock link arrives in the extras together with the
        // title and body.
        Intent received = new Intent(FirebaseMessagingService.ACTION).putExtra("from", "stand-in")
                .putExtra("title", "QNTC alert").putExtra("body", "Price above 80").putExtra("intent_uri", STOCK_URI);
        Robolectric.buildService(MSMessageService.class, received).create().startCommand(0, 1);
        // The service posts its notification under id 7, and the test fetches it from the shadow
        // manager.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("QNTC alert", shadowOf(shown).getContentTitle());
        closeApp();

        // getSavedIntent gives the intent the notification's tap would send, and it is used as the
        // launcher intent.
        open(shadowOf(shown.contentIntent).getSavedIntent());
        // Without a login, the stock link stops at the login screen.
        assertTrue(main.get().getTopFragment() instanceof LoginFragment);
    }

    @Test
    public void theFirebaseTokenIsUploaded() throws Exception {
        install();
        Robolectric.buildService(MSFirebaseInstanceIdService.class, new Intent(FirebaseInstanceIdService.ACTION))
                .create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        // The upload runs off the main thread, so the test polls up to 100 times at 50 ms, about 5
        // seconds, until the server's pushRegId equals the token.
        for (int i = 0; i < 100 && !token.equals(StandInServer.deviceInfo(AppPreferences.getAccessKey()).get("pushRegId")); i++) {
            Thread.sleep(50);
        }
        assertEquals("GOOGLE", StandInServer.deviceInfo(AppPreferences.getAccessKey()).get("channelId"));
        assertEquals(token, StandInServer.deviceInfo(AppPreferences.getAccessKey()).get("pushRegId"));
    }
}
