/*
 * Checks the stock tab's home for a user without a subscription: the banners and the gates in
 * front of the lists. Each banner in the pager is tapped in turn. A banner that starts an
 * ACTION_VIEW intent adds its link to a set, and a WebViewFragment left on top after the loop
 * shows the in-app page. The gate test first taps as a guest, then signs in, so login and then the
 * buy page appear.
 */
package us.lanvitra.androidapp.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.common.WebViewFragment;
import us.lanvitra.androidapp.ui.myinfo.BuyFragment;
import us.lanvitra.androidapp.ui.myinfo.LoginFragment;

/**
 * The stock tab's home without a subscription: the banners, and the gates in front of the lists.
 * No test here signs in before the gate test's guest step (the server keeps a device's login for
 * the whole JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class StockHomeTest {
    @Test
    public void eachBannerOpensItsPageOrLink() throws Exception {
        MainActivity main = AppHost.launch();
        ViewPager pager = Screens.stockTab(main).getView().findViewById(R.id.viewpager);
        // A set, so the order of banners and repeats of the same link do not matter.
        Set<String> links = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            Screens.tap(main, pager.getChildAt(i));
            // getNextStartedActivity consumes the intent, so each tap sees only its own start;
            // null means the banner started no activity.
            Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (view != null) {
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                links.add(view.getDataString());
            }
        }
        assertEquals(new HashSet<>(List.of("https://xueqiu.com/u/1000000000", "https://www.facebook.com/ExamplePage/")), links);
        WebViewFragment page = (WebViewFragment) Screens.top(main);
        WebView web = page.getView().findViewById(R.id.assess_webview);
        // The in-app page loads the address held in the canslim_address string resource.
        assertEquals(main.getString(R.string.canslim_address), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void listsMastersAndScreenersAskForLoginThenForASubscription() throws Exception {
        MainActivity main = AppHost.launch();
        // The category list is laid out so its rows exist as child views to tap.
        RecyclerView categories = Screens.laidOut(Screens.stockTab(main).getView().findViewById(R.id.stock_rv));
        Screens.tap(main, categories.getChildAt(1));
        // Row 1 tapped as a guest leads to the login page; the top fragment's text is the failure
        // message.
        assertTrue(String.valueOf(Screens.top(main)), Screens.top(main) instanceof LoginFragment);
        main.onBackPressed();
        AppHost.signIn("unpaid@example.org", false);
        Screens.tap(main, categories.getChildAt(1));
        // Signed in without paying, the same row leads to the buy page instead.
        assertTrue(String.valueOf(Screens.top(main)), Screens.top(main) instanceof BuyFragment);
        main.onBackPressed();
        AppHost.settle(main);
        Screens.tap(main, Screens.stockTab(main).getView().findViewById(R.id.stock_custom_select));
        assertTrue(Screens.top(main) instanceof BuyFragment);
        main.onBackPressed();
        AppHost.settle(main);
        Screens.tap(main, Screens.stockTab(main).getView().findViewById(R.id.stock_master_select));
        // The masters list itself opens without a subscription; only a master's row is gated.
        RecyclerView masters = Screens.laidOut(Screens.top(main).getView().findViewById(R.id.master_pick_rv));
        Screens.tap(main, masters.getChildAt(0));
        assertTrue(Screens.top(main) instanceof BuyFragment);
    }
}
