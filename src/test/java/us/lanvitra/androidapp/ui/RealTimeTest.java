package us.lanvitra.androidapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

import standin.server.StandInServer;
import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.StartTest;
import us.lanvitra.androidapp.ui.market.MarketFragment;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.websocket.WebSocketClient;

/** Real-time quotes over the stand-in server's feed, with the market tab's index strip on screen. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeTest {
    private ActivityController<MainActivity> main;

    /**
     * AppHost.launch, with the splash and the guide going through the rest of their lives as the
     * system takes them (the app counts its visible activities), and the main screen's controller kept.
     */
    private MarketFragment startOnTheMarketTab() throws Exception {
        AppHost.startServer();
        AppHost.prepareDevice();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class,
                AppHost.awaitStarted(GuideActivity.class, 20_000));
        splash.pause();
        guide.setup();
        splash.stop().destroy();
        Intent intent = AppHost.leaveGuide(guide.get());
        guide.pause();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        guide.stop();
        AppHost.settle(main.get());
        MainFragment shell = main.get().findFragment(MainFragment.class);
        ((ViewGroup) shell.tab.getChildAt(0)).getChildAt(1).performClick();
        settle();
        return (MarketFragment) shell.fragments[1];
    }

    /** Replies land and the market's delayed subscription runs. */
    private void settle() throws InterruptedException {
        AppHost.settle(main.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.settle(main.get());
    }

    @BeforeClass
    public static void quotesOnlyOnSubscribing() {
        // the feed's own ticks would send the market's price again over the test's trade
        System.setProperty("standin.tickMillis", "600000");
    }

    @After
    public void close() {
        main.pause().stop().destroy();
    }

    /**
     * The server's feeds once they hold the condition, or after ten seconds: the app's frames and
     * closes reach the server on okhttp's threads, after the main thread has moved on, and a
     * rejected socket is opened again three seconds later.
     */
    private static List<List<String>> feeds(Predicate<List<List<String>>> settled) throws InterruptedException {
        for (int i = 0; i < 200 && !settled.test(StandInServer.subscriptions()); i++) {
            Thread.sleep(50);
        }
        return StandInServer.subscriptions();
    }

    private static List<String> subscribed() throws InterruptedException {
        List<List<String>> feeds = feeds(f -> f.size() == 1 && !f.get(0).isEmpty());
        assertEquals(1, feeds.size());
        return feeds.get(0);
    }

    @Test
    public void theShownSymbolsAreSubscribedAndAQuoteChangesTheShownPrice() throws Exception {
        MarketFragment market = startOnTheMarketTab();
        List<String> symbols = subscribed();
        assertFalse(symbols.isEmpty());
        assertEquals(WebSocketClient.INSTANCE.symbolPositionMap.keySet(), new HashSet<>(symbols));

        StandInServer.trade(symbols.get(0), "4321.09");
        Thread.sleep(300);
        settle();
        assertTrue(AppHost.texts(market.getView()).contains("4321.09"));
    }

    @Test
    public void theFeedStopsInTheBackgroundAndResumesInTheForeground() throws Exception {
        startOnTheMarketTab();
        List<String> symbols = subscribed();
        main.pause().stop();
        assertTrue(feeds(List::isEmpty).isEmpty());

        main.start().resume();
        settle();
        assertEquals(symbols, subscribed());
    }

    @Test
    public void realTimeOffOpensNoSocket() throws Exception {
        AppPreferences.setRealTime(false);
        startOnTheMarketTab();
        assertTrue(StandInServer.subscriptions().isEmpty());
    }
}
