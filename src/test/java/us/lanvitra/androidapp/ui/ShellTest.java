package us.lanvitra.androidapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.StartTest;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.NotifyService;
import us.lanvitra.androidapp.ui.myinfo.BuyFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/** The main shell: the four tabs, the unread badge, and the answers 401 and 402 from the server. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    private ActivityController<MainActivity> main;

    /**
     * AppHost.launch on a device of its own (the server keeps a device's login across tests),
     * keeping the main screen's controller so that it can be closed after the test.
     */
    private MainFragment start() throws Exception {
        AppHost.startServer();
        AppHost.prepareDevice();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                Long.toHexString(System.nanoTime()));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intent = AppHost.throughGuide();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return main.get().findFragment(MainFragment.class);
    }

    /** Replies land, the clock moves on and the views are laid out again. */
    private void settle() throws InterruptedException {
        AppHost.settle(main.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @After
    public void close() {
        main.pause().stop().destroy();
    }

    private static View tab(MainFragment shell, int index) {
        return ((ViewGroup) shell.tab.getChildAt(0)).getChildAt(index);
    }

    private static boolean dotShown(MainFragment shell) {
        return ((ViewGroup) tab(shell, 3)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theBadgeShowsTheUnreadCountAndTheTabsSwitch() throws Exception {
        MainFragment shell = start();
        // a new device has one unread notice, the welcome
        assertTrue(dotShown(shell));
        tab(shell, 3).performClick();
        settle();
        assertTrue(AppHost.texts(shell.fragments[3].getView()).contains("1"));

        NotifyService notices = ApiClient.INSTANCE.createService(NotifyService.class);
        String uri = notices.getNotifyHistory("en", 0, null, null).blockingFirst().getData().get(0).getIntent_uri();
        notices.markNotifyRead(uri.substring(uri.lastIndexOf('=') + 1)).blockingFirst();
        tab(shell, 0).performClick();
        tab(shell, 3).performClick();
        settle();
        assertFalse(dotShown(shell));
        assertFalse(AppHost.texts(shell.fragments[3].getView()).contains("1"));

        for (int index : new int[]{1, 2, 3, 0}) {
            tab(shell, index).performClick();
            settle();
            for (int i = 0; i < 4; i++) {
                assertEquals("tab " + index + ", page " + i, i == index, shell.fragments[i].isSupportVisible());
            }
        }
    }

    /** Opens the first preset list from the stock tab: login and subscription gates, then the server's. */
    private void openPresetList(MainFragment shell) throws Exception {
        RecyclerView categories = shell.fragments[0].getView().findViewById(R.id.stock_rv);
        categories.getChildAt(1).performClick();
        settle();
    }

    @Test
    public void anAnswer402OpensTheBuyScreen() throws Exception {
        MainFragment shell = start();
        AppHost.signIn("shell402@example.com", false);
        AppPreferences.setSubscribe(true); // a subscription the server no longer holds
        openPresetList(shell);
        assertTrue(main.get().getTopFragment() instanceof BuyFragment);
    }

    @Test
    public void anAnswer401LogsOutAndOpensTheLoginScreen() throws Exception {
        MainFragment shell = start();
        AppPreferences.setLogin(true); // a login the server no longer holds
        AppPreferences.setSubscribe(true);
        openPresetList(shell);
        assertTrue(main.get().getTopFragment() instanceof LoginFragment);
        assertFalse(AppPreferences.isLogin());
    }
}
