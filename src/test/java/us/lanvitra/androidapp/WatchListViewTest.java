package us.lanvitra.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.portfolio.PortfolioFragment;
import us.lanvitra.androidapp.ui.stock.SpinnerFragment;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.websocket.WebSocketClient;

/** The watch lists tab: a list's stocks with quotes, live while real-time is on, and switching lists. */
@RunWith(RobolectricTestRunner.class)
public class WatchListViewTest {

    @Test
    public void showsTheListsStocksLiveAndSwitchingShowsTheOthers() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("view@example.com", false);
        ListService lists = ApiClient.INSTANCE.createService(ListService.class);
        int first = lists.getLists("en").blockingFirst().getData().get(0).getListId();
        lists.addListItems(String.valueOf(first), "1001,1002,1003").blockingFirst();
        int second = lists.createList("Second", null, null, null, null, null, false, false)
                .blockingFirst().getData().get(1).getListId();
        lists.addListItems(String.valueOf(second), "1010").blockingFirst();

        PortfolioFragment tab = openTab(main);
        assertEquals(Arrays.asList("QNTC", "SILV", "PHTN"), symbols(tab));
        List<String> shown = rows(tab.getView());
        assertTrue(shown.toString(), shown.contains("My stocks"));
        // the tab subscribes the rows it shows a second after they arrive
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        AppHost.settle(main);
        String subscribed = WebSocketClient.INSTANCE.lastSymbols;
        assertTrue(subscribed, subscribed.startsWith("{\"subscribe\":[\"QNTC\""));
        // a quote from the feed redraws the row: a blanked price comes back with the next frame
        TextView price = rowsView(tab).getChildAt(0).findViewById(R.id.open);
        String quoted = price.getText().toString();
        assertFalse(quoted.isEmpty());
        price.setText("");
        AppHost.settle(main);
        AppHost.settle(main);
        rows(tab.getView());
        assertFalse(((TextView) rowsView(tab).getChildAt(0).findViewById(R.id.open)).getText().toString().isEmpty());

        tab.getView().findViewById(R.id.toolbar_title).performClick();
        AppHost.settle(main);
        SpinnerFragment spinner = main.findFragment(SpinnerFragment.class);
        click(find(spinner.getView(), "Second"));
        AppHost.settle(main);
        assertEquals(Arrays.asList("VDCS"), symbols(tab));
        assertTrue(rows(tab.getView()).contains("Second"));
    }

    @Test
    public void withRealTimeOffTheRowsAreNotSubscribed() throws Exception {
        AppPreferences.setRealTime(false);
        MainActivity main = AppHost.launch();
        AppHost.signIn("quiet@example.com", false);
        ListService lists = ApiClient.INSTANCE.createService(ListService.class);
        int first = lists.getLists("en").blockingFirst().getData().get(0).getListId();
        lists.addListItems(String.valueOf(first), "1020").blockingFirst();

        PortfolioFragment tab = openTab(main);
        assertEquals(Arrays.asList("STYL"), symbols(tab));
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        AppHost.settle(main);
        String subscribed = WebSocketClient.INSTANCE.lastSymbols;
        assertTrue(subscribed, subscribed == null || !subscribed.contains("STYL"));
    }

    // ---- steps the watch-list tests share ---------------------------------------------

    static PortfolioFragment openTab(MainActivity main) throws InterruptedException {
        click(find(main.getWindow().getDecorView(), main.getString(R.string.portfolio)));
        AppHost.settle(main);
        AppHost.settle(main);
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        return home.findChildFragment(PortfolioFragment.class);
    }

    static RecyclerView rowsView(PortfolioFragment tab) {
        return tab.getView().findViewById(R.id.portfolio_rv);
    }

    /** The symbols of the rows the tab shows, in order. */
    static List<String> symbols(PortfolioFragment tab) {
        rows(tab.getView());
        List<String> out = new ArrayList<>();
        RecyclerView rv = rowsView(tab);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View symbol = rv.getChildAt(i).findViewById(R.id.symbol);
            if (symbol != null) out.add(((TextView) symbol).getText().toString());
        }
        return out;
    }

    /** Opens an entry of the tab's "more" menu. */
    static void menu(PortfolioFragment tab, int entry) {
        tab.getView().findViewById(R.id.portfolio_pick).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
    }

    /** The texts shown, after a layout pass so that recycler views hold their rows. */
    static List<String> rows(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return StartTest.texts(root, new ArrayList<>());
    }

    static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
