/*
 * The watch lists tab with real-time on and off. The first test seeds two lists and checks several
 * things on the tab. The first list's stocks and name are shown, and after a second the rows are
 * subscribed on the web socket client. A blanked price is redrawn. Picking "Second" from the
 * title's spinner switches the rows. The second test turns real-time off before launch and checks
 * that the seeded stock is not among the symbols the client last sent.
 */
package us.lanvitra.androidapp.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static us.lanvitra.androidapp.portfolio.Screens.click;
import static us.lanvitra.androidapp.portfolio.Screens.fillFirstList;
import static us.lanvitra.androidapp.portfolio.Screens.find;
import static us.lanvitra.androidapp.portfolio.Screens.openTab;
import static us.lanvitra.androidapp.portfolio.Screens.rows;
import static us.lanvitra.androidapp.portfolio.Screens.rowsView;
import static us.lanvitra.androidapp.portfolio.Screens.symbols;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.ui.MainActivity;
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
        fillFirstList(lists, "1001,1002,1003");
        // createList answers with the user's lists; index 1 is taken as the new list's id.
        int second = lists.createList("Second", null, null, null, null, null, false, false)
                .blockingFirst().getData().get(1).getListId();
        lists.addListItems(String.valueOf(second), "1010").blockingFirst();

        PortfolioFragment tab = openTab(main);
        // Only the first list's stocks show, and the tab shows its name, "My stocks".
        assertEquals(Arrays.asList("QNTC", "SILV", "PHTN"), symbols(tab));
        List<String> shown = rows(tab.getView());
        assertTrue(shown.toString(), shown.contains("My stocks"));
        // the tab subscribes the rows it shows a second after they arrive
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        AppHost.settle(main);
        // lastSymbols holds the last subscribe message, which must start with the first row's
        // symbol, QNTC.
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
        // The row is laid out again, and a non-empty price shows that it has been redrawn.
        assertFalse(((TextView) rowsView(tab).getChildAt(0).findViewById(R.id.open)).getText().toString().isEmpty());

        // Tapping the toolbar title opens the spinner listing the lists, and "Second" is picked by
        // its text.
        tab.getView().findViewById(R.id.toolbar_title).performClick();
        AppHost.settle(main);
        SpinnerFragment spinner = main.findFragment(SpinnerFragment.class);
        click(find(spinner.getView(), "Second"));
        AppHost.settle(main);
        // The second list holds only stock 1010, shown as VDCS, and the tab now shows the list's
        // name "Second".
        assertEquals(Arrays.asList("VDCS"), symbols(tab));
        assertTrue(rows(tab.getView()).contains("Second"));
    }

    @Test
    public void withRealTimeOffTheRowsAreNotSubscribed() throws Exception {
        // Real-time is switched off before launch, so the app starts with it off.
        AppPreferences.setRealTime(false);
        MainActivity main = AppHost.launch();
        AppHost.signIn("quiet@example.com", false);
        ListService lists = ApiClient.INSTANCE.createService(ListService.class);
        fillFirstList(lists, "1020");

        PortfolioFragment tab = openTab(main);
        assertEquals(Arrays.asList("STYL"), symbols(tab));
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        AppHost.settle(main);
        String subscribed = WebSocketClient.INSTANCE.lastSymbols;
        // Passes when nothing was ever sent (null) or when the last message leaves STYL out.
        assertTrue(subscribed, subscribed == null || !subscribed.contains("STYL"));
    }
}
