package us.lanvitra.androidapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.model.VerificationModel;
import us.lanvitra.androidapp.ui.GuideActivity;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.SplashActivity;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * The host's part, for tests and the start: the stand-in server in this JVM, the app pointed at
 * it (AppConfig's setting, and the proxy settings that bring the names the code fixes here), and
 * a device that grants what the launcher asks for.
 */
public final class AppHost {
    private static String base;

    private AppHost() {
    }

    public static synchronized String startServer() throws Exception {
        if (base == null) {
            base = StandInServer.start(0);
            URI uri = URI.create(base);
            int tlsPort;
            try (ServerSocket free = new ServerSocket(0)) {
                tlsPort = free.getLocalPort();
            }
            String trustStore = StandInServer.startTlsProxy(tlsPort);
            System.setProperty("lanvitra.host", base);
            // the market's clock held, so that quotes stand still while a test compares screens
            if (System.getProperty("standin.marketTime") == null) {
                System.setProperty("standin.marketTime", "2026-12-16T17:00:00Z");
            }
            System.setProperty("http.proxyHost", uri.getHost());
            System.setProperty("http.proxyPort", String.valueOf(uri.getPort()));
            System.setProperty("https.proxyHost", uri.getHost());
            System.setProperty("https.proxyPort", String.valueOf(tlsPort));
            System.setProperty("javax.net.ssl.trustStore", trustStore);
            System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        }
        return base;
    }

    /** The device: an id, and the permissions the launcher asks for granted. */
    public static void prepareDevice() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f3c0a9e11d2b7aa");
    }

    /** Starts the launcher activity and follows it (a fresh install: through the guide) to the main screen. */
    public static MainActivity launch() throws Exception {
        startServer();
        prepareDevice();
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, throughGuide()).setup().get();
        settle(activity);
        return activity;
    }

    /** The guide that the launcher opens on a fresh install, once the device is registered. */
    public static GuideActivity awaitGuide() throws InterruptedException {
        return Robolectric.buildActivity(GuideActivity.class, awaitStarted(GuideActivity.class, 20_000)).setup().get();
    }

    /** Swipes the guide to its last page and taps its button; the main screen's intent. */
    public static Intent leaveGuide(GuideActivity guide) throws InterruptedException {
        ViewPager pages = guide.findViewById(R.id.guide_vp);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        guide.findViewById(R.id.guide_start).performClick();
        return awaitStarted(MainActivity.class, 5_000);
    }

    /** A fresh install's way from the launcher to the main screen: through the guide. */
    public static Intent throughGuide() throws InterruptedException {
        return leaveGuide(awaitGuide());
    }

    /** Idles the main thread until the activity started next is of the given class. */
    public static Intent awaitStarted(Class<? extends Activity> type, long millis) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = app.getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** Lets replies from the server and the work they start reach the screen. */
    public static void settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A user for jobs behind the login gate: registered and logged in through the app's own API
     * on this device's key (launch first); with paid, the server holds a subscription for it
     * (test code alone may grant one) and the app knows it, as after its purchase query.
     */
    public static void signIn(String email, boolean paid) {
        GroupApi api = ApiClient.INSTANCE.createService(GroupApi.class);
        VerificationModel code = api.requestVerificationCode("email", email, "en").blockingFirst();
        api.getReport("email", email, code.getVerificationId(), "en",
                StandInServer.lastVerificationCode(email), "secret1").blockingFirst();
        api.getSummary("email", email, "secret1", "en").blockingFirst();
        AppPreferences.setLogin(true);
        if (paid) {
            StandInServer.grantSubscription(email, 12);
            AppPreferences.setSubscribe(true);
        }
    }

    /** The texts a view and the views under it show, top down. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
