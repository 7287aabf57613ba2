/*
 * Filtering and sorting a watch list, checked on the screen and in the server's filter settings.
 * The first test saves a group filter, adds a sort, then turns the filter off and then the sort.
 * After each step it compares the server's settings, the set of shown symbols and, through ratings
 * and assertDescending, their order. The second test checks the min/max price check made when a
 * field loses focus, the saved query JSON, and that each stock is shown exactly when its price is
 * in range. enter requests focus before typing, and that focus change is what sets off the check
 * on the field being left.
 */
package us.lanvitra.androidapp.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static us.lanvitra.androidapp.portfolio.Screens.click;
import static us.lanvitra.androidapp.portfolio.Screens.fillFirstList;
import static us.lanvitra.androidapp.portfolio.Screens.find;
import static us.lanvitra.androidapp.portfolio.Screens.menu;
import static us.lanvitra.androidapp.portfolio.Screens.openTab;
import static us.lanvitra.androidapp.portfolio.Screens.rowsView;
import static us.lanvitra.androidapp.portfolio.Screens.symbols;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.portfolio.PortfolioFragment;
import us.lanvitra.androidapp.ui.stock.FilterFragment;
import us.lanvitra.androidapp.ui.stock.OrderFragment;

/** Filtering and sorting a watch list: saved on the server, applied, and switched off again. */
@RunWith(RobolectricTestRunner.class)
public class WatchListFilterTest {

    @Test
    public void filterAndSortAreSavedAppliedAndSwitchedOff() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("filter@example.com", false);
        ListService lists = ApiClient.INSTANCE.createService(ListService.class);
        // Seven stocks are seeded, and all of them must show before any filter is set.
        String id = String.valueOf(fillFirstList(lists, "1001,1002,1003,1004,1005,1010,1020"));
        PortfolioFragment tab = openTab(main);
        List<String> all = symbols(tab);
        assertEquals(7, all.size());

        menu(tab, R.id.to_filter);
        AppHost.settle(main);
        FilterFragment filter = main.findFragment(FilterFragment.class);
        // The "Nasdaq technology" option is tapped by its visible text.
        click(find(filter.getView(), "Nasdaq technology"));
        AppHost.settle(main);
        filter.getView().findViewById(R.id.save).performClick();
        AppHost.settle(main);
        List<String> nasdaqTech = Arrays.asList("QNTC", "SILV", "PHTN", "CLDX", "VDCS");
        // With the filter saved, the tab keeps five of the seven, in their original order, and
        // shows the enabled_filter banner.
        assertEquals(nasdaqTech, symbols(tab));
        assertTrue(Screens.rows(tab.getView()).contains(main.getString(R.string.enabled_filter)));

        menu(tab, R.id.to_order);
        AppHost.settle(main);
        OrderFragment order = main.findFragment(OrderFragment.class);
        // Tapping right_tv on the order screen saves a sort alongside the filter.
        order.getView().findViewById(R.id.right_tv).performClick();
        AppHost.settle(main);
        // The server must now hold the NASDAQ_TECH group with the query and the sort both enabled
        // and a non-empty sort.
        FilterSettingModel.SettingsBean saved = settings(lists, id);
        assertEquals(Arrays.asList("NASDAQ_TECH"), saved.getList());
        assertTrue(saved.isEnableQuery() && saved.isEnableSort() && !saved.getSort().isEmpty());
        // Compared as sets because the sort reorders the rows; the order itself is checked through
        // the ratings.
        assertEquals(new HashSet<>(nasdaqTech), new HashSet<>(symbols(tab)));
        assertDescending(ratings(tab));

        // This cancel switches the filter off: all seven stocks return, still sorted by rating.
        tab.getView().findViewById(R.id.portfolio_enable_right_cancel).performClick();
        AppHost.settle(main);
        assertFalse(settings(lists, id).isEnableQuery());
        assertEquals(new HashSet<>(all), new HashSet<>(symbols(tab)));
        assertDescending(ratings(tab));

        // The other cancel switches the sort off, so the rows return to exactly the unsorted,
        // unfiltered order.
        tab.getView().findViewById(R.id.portfolio_enable_cancel).performClick();
        AppHost.settle(main);
        assertFalse(settings(lists, id).isEnableSort());
        assertEquals(all, symbols(tab));
    }

    @Test
    public void priceRangeIsCheckedSavedAsNumbersAndApplied() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("range@example.com", false);
        ListService lists = ApiClient.INSTANCE.createService(ListService.class);
        String id = String.valueOf(fillFirstList(lists, "1005,1020,1029,1014,1035"));
        PortfolioFragment tab = openTab(main);
        menu(tab, R.id.to_filter);
        AppHost.settle(main);
        FilterFragment filter = main.findFragment(FilterFragment.class);
        // The min and max fields are looked up within the grandparent of the "Price" label.
        View row = (View) find(filter.getView(), "Price").getParent().getParent();
        EditText min = row.findViewById(R.id.min), max = row.findViewById(R.id.max);
        // Min 120 with max 40 is an inverted range; clearing focus from max sets off the check,
        // which shows the max_min_compare toast and empties max.
        enter(min, "120");
        enter(max, "40");
        max.clearFocus();
        assertEquals(main.getString(R.string.max_min_compare), ShadowToast.getTextOfLatestToast());
        assertEquals("", max.getText().toString());
        // Focusing min here moves focus off max; max is then set to 100, a valid range, and the
        // form is saved.
        enter(min, "40");
        enter(max, "100");
        filter.getView().findViewById(R.id.save).performClick();
        AppHost.settle(main);
        // The saved query must serialise to exactly this JSON: filter id "1" with the two bounds.
        assertEquals("[{\"id\":\"1\",\"values\":[\"40\",\"100\"]}]", new Gson().toJson(settings(lists, id).getQuery()));
        List<String> shown = symbols(tab);
        assertFalse(shown.isEmpty());
        for (StockList.DataBean stock : lists.getListItems(Integer.parseInt(id), "en", null, null, "{}").blockingFirst().getData()) {
            double price = Double.parseDouble(stock.getPrice());
            // The symbol is the assertion message; each stock must be shown exactly when 40 <=
            // price <= 100, so a price of 100 counts as inside.
            assertEquals(stock.getSymbol(), price >= 40 && price <= 100, shown.contains(stock.getSymbol()));
        }
        menu(tab, R.id.to_filter);
        AppHost.settle(main);
        row = (View) find(main.findFragment(FilterFragment.class).getView(), "Price").getParent().getParent();
        // The reopened form's min field must read "Min40".
        assertEquals("Min40", ((EditText) row.findViewById(R.id.min)).getText().toString());
    }

    /** Types into a range field as a user does: focus it (leaving the other), then the text. */
    private static void enter(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    private static FilterSettingModel.SettingsBean settings(ListService lists, String id) {
        // Reads the filter settings the server holds for the list with this id.
        return lists.getFilterSettings("en", id).blockingFirst().getSettings();
    }

    /** The composite ratings the rows show ("71 points"). */
    private static List<Integer> ratings(PortfolioFragment tab) {
        symbols(tab);
        List<Integer> out = new ArrayList<>();
        RecyclerView rv = rowsView(tab);
        for (int i = 0; i < rv.getChildCount(); i++) {
            String score = ((TextView) rv.getChildAt(i).findViewById(R.id.stock_master_score)).getText().toString();
            // "\\D.*" strips everything from the first non-digit on, so "71 points" becomes 71; a
            // text that starts with a non-digit leaves "" and parseInt throws.
            out.add(Integer.parseInt(score.replaceAll("\\D.*", "")));
        }
        return out;
    }

    private static void assertDescending(List<Integer> values) {
        // Equal neighbours pass; the failure message shows the whole list.
        for (int i = 1; i < values.size(); i++) assertTrue(values.toString(), values.get(i - 1) >= values.get(i));
    }
}
