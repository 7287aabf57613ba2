/*
 * Covers signed-in jobs of the stock tab: preset lists, model portfolios, a list's filter and
 * sort, and search. Each test launches the app, signs in, taps through Screens and AppHost, and
 * compares what is shown with what the services return through blocking ApiClient calls. The
 * filter subtitle serves as the readout of the current match count. Lists are laid out on a tall
 * screen so their rows are child views.
 */
package us.lanvitra.androidapp.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.PresetListService;
import us.lanvitra.androidapp.api.ScreenerMasterService;
import us.lanvitra.androidapp.api.SearchService;
import us.lanvitra.androidapp.model.MasterModel;
import us.lanvitra.androidapp.model.SearchCurrentModel;
import us.lanvitra.androidapp.model.SearchHistoryModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.common.StockListFragment;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.common.adapter.VpAdapter;
import us.lanvitra.androidapp.ui.stock.FilterFragment;
import us.lanvitra.androidapp.ui.stock.MasterPickFragment;
import us.lanvitra.androidapp.ui.stock.OrderFragment;
import us.lanvitra.androidapp.ui.stock.SearchFragment;
import us.lanvitra.androidapp.ui.stock.StockFragment;

/** Signed-in jobs of the stock tab: the preset lists, model portfolios, a list's filter, and search. */
@RunWith(RobolectricTestRunner.class)
public class StockListsTest {

    /**
     * Symbols of a server reply in order, for comparison with the shown rows.
     */
    private static List<String> symbols(StockList list) {
        List<String> out = new ArrayList<>();
        for (StockList.DataBean row : list.getData()) {
            out.add(row.getSymbol());
        }
        return out;
    }

    /**
     * Symbols of the rows laid out in a list's rv, read from each row's symbol view.
     */
    private static List<String> shownSymbols(View list) {
        RecyclerView rv = Screens.laidOut((RecyclerView) list.findViewById(R.id.rv));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.symbol)).getText().toString());
        }
        return out;
    }

    /**
     * setCurrentItem alone may leave the page unbuilt; after settle the page fragment is taken
     * from the adapter at that index and its rv laid out.
     */
    private static RecyclerView page(MainActivity main, FilterFragment filter, int index) throws InterruptedException {
        ViewPager pager = filter.getView().findViewById(R.id.filter_viewpager);
        pager.setCurrentItem(index);
        AppHost.settle(main);
        Fragment page = ((VpAdapter) pager.getAdapter()).getItem(index);
        return Screens.laidOut(page.getView().findViewById(R.id.rv));
    }

    /**
     * The filter's sub_title text changes with the choices, so tests compare it before and after a
     * step.
     */
    private static String subtitle(FilterFragment filter) {
        return ((TextView) filter.getView().findViewById(R.id.sub_title)).getText().toString();
    }

    /**
     * Page 1 of the filter holds the ratings; the first row whose tv1 reads A is the grade choice,
     * and a missing A fails the test.
     */
    private static TextView gradeA(MainActivity main, FilterFragment filter) throws InterruptedException {
        RecyclerView ratings = page(main, filter, 1);
        for (int i = 0; i < ratings.getChildCount(); i++) {
            TextView first = ratings.getChildAt(i).findViewById(R.id.tv1);
            if (first != null && "A".equals(first.getText().toString())) {
                return first;
            }
        }
        throw new AssertionError("no choice A");
    }

    @Test
    public void aListsFilterChoicesAndGroupsNarrowItAndClearingRestoresItNarrowTheListAndClearingRestoresIt() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("filter@example.org", true);
        RecyclerView categories = Screens.laidOut(Screens.stockTab(main).getView().findViewById(R.id.stock_rv));
        // Row 4 of the categories opens a StockListFragment; its unfiltered row count is the
        // baseline for the saved filter.
        Screens.tap(main, categories.getChildAt(4));
        StockListFragment list = (StockListFragment) Screens.top(main);
        int all = Screens.laidOut(list.getView().findViewById(R.id.rv)).getChildCount();
        Screens.tap(main, list.getView().findViewById(R.id.filter));
        FilterFragment filter = (FilterFragment) Screens.top(main);
        List<String> shown = AppHost.texts(filter.getView());
        // The four section names and the four list names must all appear among the filter's texts.
        assertTrue(shown.toString(), shown.containsAll(List.of("Price and volume", "Ratings", "Fundamentals", "Groups and places",
                "All stocks", "China ADRs", "Top leaders", "Nasdaq technology")));
        String unfiltered = subtitle(filter);

        // a choice: accumulation/distribution A
        Screens.tap(main, gradeA(main, filter));
        String narrowed = subtitle(filter);
        assertNotEquals(unfiltered, narrowed);

        // the groups load into the sheet; one sector added narrows the count further
        RecyclerView places = page(main, filter, 3);
        Screens.tap(main, places.getChildAt(0).findViewById(R.id.select));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView groups = Screens.laidOut(sheet.findViewById(R.id.rv_left));
        // More than one group in the left list shows that the groups loaded into the sheet.
        assertTrue(groups.getChildCount() > 1);
        RecyclerView members = Screens.laidOut(sheet.findViewById(R.id.rv_right));
        // The first member on the right is picked; dismissing the sheet applies it.
        Screens.tap(main, members.getChildAt(0));
        sheet.dismiss();
        AppHost.settle(main);
        assertNotEquals(narrowed, subtitle(filter));

        // clearing brings the count back
        Screens.tap(main, filter.getView().findViewById(R.id.clean));
        assertEquals(unfiltered, subtitle(filter));

        // saved: the list shows the matching stocks only, and keeps them after a reload
        Screens.tap(main, gradeA(main, filter));
        Screens.tap(main, filter.getView().findViewById(R.id.save));
        assertEquals(list, Screens.top(main));
        RecyclerView rows = Screens.laidOut(list.getView().findViewById(R.id.rv));
        // The saved filter must leave some rows, and fewer than the baseline, so the check cannot
        // pass on an empty or unchanged list.
        assertTrue(rows.getChildCount() > 0 && rows.getChildCount() < all);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each remaining row shows A in its accdis column, the column the grade choice filters
            // on.
            assertEquals("A", ((TextView) rows.getChildAt(i).findViewById(R.id.accdis)).getText().toString());
        }
        main.onBackPressed();
        AppHost.settle(main);
        // Reopening the same category reloads the list; the row count must match and the filter
        // button stays selected.
        Screens.tap(main, categories.getChildAt(4));
        View reloaded = Screens.top(main).getView();
        assertEquals(rows.getChildCount(), Screens.laidOut(reloaded.findViewById(R.id.rv)).getChildCount());
        assertTrue(reloaded.findViewById(R.id.filter).isSelected());
    }

    @Test
    public void aGroupPickedAgainAfterItWasUnpickedStillNarrowsTheList() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("groups@example.org", true);
        RecyclerView categories = Screens.laidOut(Screens.stockTab(main).getView().findViewById(R.id.stock_rv));
        Screens.tap(main, categories.getChildAt(4));
        Screens.tap(main, Screens.top(main).getView().findViewById(R.id.filter));
        FilterFragment filter = (FilterFragment) Screens.top(main);
        RecyclerView places = page(main, filter, 3);
        // First pick: one member from the first places row gives the subtitle to compare against.
        Screens.tap(main, places.getChildAt(0).findViewById(R.id.select));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView members = Screens.laidOut(sheet.findViewById(R.id.rv_right));
        Screens.tap(main, members.getChildAt(0));
        sheet.dismiss();
        AppHost.settle(main);
        String picked = subtitle(filter);

        Screens.tap(main, places.getChildAt(0).findViewById(R.id.select));
        sheet = ShadowDialog.getLatestDialog();
        members = Screens.laidOut(sheet.findViewById(R.id.rv_right));
        // Two taps on the same member unpick and pick it again; the subtitle must equal the one
        // after the first pick.
        Screens.tap(main, members.getChildAt(0));
        Screens.tap(main, members.getChildAt(0));
        sheet.dismiss();
        AppHost.settle(main);
        assertEquals(picked, subtitle(filter));
    }

    @Test
    public void presetListsShowTheServersRowsAndSaveTheirSort() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("preset@example.org", true);
        PresetListService presets = ApiClient.INSTANCE.createService(PresetListService.class);
        // Category rows 1 to 4 open these preset lists in this order.
        String[] names = {"IBD50", "BREAKOUT", "CHINA_ADR", "NASDAQ_TECH"};
        for (int i = 0; i < names.length; i++) {
            RecyclerView categories = Screens.laidOut(Screens.stockTab(main).getView().findViewById(R.id.stock_rv));
            Screens.tap(main, categories.getChildAt(i + 1));
            StockListFragment list = (StockListFragment) Screens.top(main);
            // Asks the server for up to 1000 rows of the same list so the full list can be
            // compared with the shown rows.
            StockList server = presets.getPresetListStocks(names[i], "zh_CN", "1000", null, null).blockingFirst();
            assertEquals(names[i], symbols(server), shownSymbols(list.getView()));
            // The last list stays open for the description and sort steps below.
            if (i < names.length - 1) {
                main.onBackPressed();
                AppHost.settle(main);
            }
        }
        // the list's description comes from the server
        Screens.tap(main, Screens.top(main).getView().findViewById(R.id.infomation));
        Dialog info = ShadowDialog.getLatestDialog();
        // The information dialog shows the description text the server holds for this list.
        assertTrue(AppHost.texts(info.getWindow().getDecorView()).contains("Technology stocks listed on the Nasdaq."));
        info.dismiss();
        // the saved sort loads into the sort page; reversing it and saving reorders the list
        StockListFragment list = (StockListFragment) Screens.top(main);
        Screens.tap(main, list.getView().findViewById(R.id.order));
        OrderFragment order = (OrderFragment) Screens.top(main);
        RecyclerView chosen = Screens.laidOut(order.getView().findViewById(R.id.rv_factor));
        // The sort page starts with the saved sort, which holds the composite rating as its only
        // factor.
        assertEquals(List.of("Composite rating"), AppHost.texts(chosen));
        // a preset list is not saved without a sort factor
        Screens.tap(main, chosen.getChildAt(0).findViewById(R.id.delete));
        Screens.tap(main, order.getView().findViewById(R.id.right_tv));
        assertEquals(order, Screens.top(main));
        assertEquals(main.getString(R.string.select_sort_factor_one_more), ShadowToast.getTextOfLatestToast());
        // The first factor is added back from order_rv, and a tap on the chosen row is the step
        // that reverses its direction before saving.
        Screens.tap(main, Screens.laidOut(order.getView().findViewById(R.id.order_rv)).getChildAt(0));
        Screens.tap(main, Screens.laidOut(chosen).getChildAt(0));
        Screens.tap(main, order.getView().findViewById(R.id.right_tv));
        assertTrue(Screens.top(main) == list);
        assertAscendingComposite(list);
        // The saved settings of the list now contain [1, A], matching the ascending order the list
        // shows.
        assertTrue(String.valueOf(presets.getPresetListSettings("NASDAQ_TECH").blockingFirst()).contains("[1, A]"));

        // a filter saved afterwards keeps the saved sort
        Screens.tap(main, list.getView().findViewById(R.id.filter));
        Screens.tap(main, Screens.top(main).getView().findViewById(R.id.range_item_1));
        Screens.tap(main, Screens.top(main).getView().findViewById(R.id.save));
        String saved = String.valueOf(presets.getPresetListSettings("NASDAQ_TECH").blockingFirst());
        // A filter saved after the sort writes [ALL] and keeps [1, A], so the list stays
        // ascending.
        assertTrue(saved, saved.contains("[ALL]") && saved.contains("[1, A]"));
        assertAscendingComposite(list);
    }

    /**
     * Reads each row's composite score, keeps only its digits ("78" stays 78, a "7" with a symbol
     * also becomes 7) and requires ascending order.
     */
    private static void assertAscendingComposite(StockListFragment list) {
        List<Integer> scores = new ArrayList<>();
        RecyclerView rows = Screens.laidOut(list.getView().findViewById(R.id.rv));
        for (int i = 0; i < rows.getChildCount(); i++) {
            String score = ((TextView) rows.getChildAt(i).findViewById(R.id.stock_master_score)).getText().toString();
            scores.add(Integer.parseInt(score.replaceAll("[^0-9]", "")));
        }
        List<Integer> ascending = new ArrayList<>(scores);
        ascending.sort(null);
        // At least two rows with different first and last scores, so a list of equal or single
        // values cannot pass.
        assertTrue(scores.size() > 1 && !scores.get(0).equals(scores.get(scores.size() - 1)));
        assertEquals(ascending, scores);
    }

    @Test
    public void modelPortfoliosListTheMastersThenAMastersStocks() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("master@example.org", true);
        StockFragment home = Screens.stockTab(main);
        Screens.tap(main, home.getView().findViewById(R.id.stock_master_select));
        MasterPickFragment masters = (MasterPickFragment) Screens.top(main);
        ScreenerMasterService api = ApiClient.INSTANCE.createService(ScreenerMasterService.class);
        // The first master from the server is expected as the first row on screen.
        MasterModel.DataBean first = api.getMasterList("zh_CN").blockingFirst().getData().get(0);
        RecyclerView rv = Screens.laidOut(masters.getView().findViewById(R.id.master_pick_rv));
        assertTrue(AppHost.texts(rv).contains(first.getName()));
        Screens.tap(main, rv.getChildAt(0));
        StockListFragment list = (StockListFragment) Screens.top(main);
        assertTrue(AppHost.texts(list.getView()).contains(first.getName()));
        // The master's stocks are fetched by its id with a limit of 1000 so the whole list
        // compares one to one.
        StockList server = api.getMasterStocks(String.valueOf(first.getId()), "zh_CN", "1000", null, null).blockingFirst();
        assertEquals(symbols(server), shownSymbols(list.getView()));
    }

    /**
     * Names in a history or popular-search reply, in server order.
     */
    private static List<String> names(SearchHistoryModel model) {
        List<String> out = new ArrayList<>();
        for (SearchHistoryModel.DataBean row : model.getData()) {
            out.add(row.getName());
        }
        return out;
    }

    private static SearchFragment openSearch(MainActivity main) throws InterruptedException {
        Screens.tap(main, Screens.stockTab(main).getView().findViewById(R.id.banner_search));
        return (SearchFragment) Screens.top(main);
    }

    @Test
    public void searchShowsMatchesKeepsHistoryAndOpensTheStockOrTheListSheet() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("search@example.org", false);
        SearchService api = ApiClient.INSTANCE.createService(SearchService.class);
        SearchFragment search = openSearch(main);
        View page = search.getView();
        List<String> shown = AppHost.texts(page);
        // The first six popular searches from the server appear on the page, while the history
        // list is hidden.
        assertTrue(shown.containsAll(names(api.getPopularSearches("zh_CN").blockingFirst()).subList(0, 6)));
        assertEquals(View.GONE, page.findViewById(R.id.search_rv).getVisibility());

        // blanks send no query; Enter on an empty field asks for "" and shows the empty state
        EditText field = page.findViewById(R.id.search);
        RecyclerView results = page.findViewById(R.id.searching_rv);
        field.setText("   ");
        AppHost.settle(main);
        field.setText("");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.settle(main);
        // An empty query ends in a single row holding the empty_search string.
        assertEquals(List.of(main.getString(R.string.empty_search)), AppHost.texts(Screens.laidOut(results)));

        // a query shows the server's matches
        field.setText("GN");
        AppHost.settle(main);
        List<String> matches = new ArrayList<>();
        // The results show each match as name then symbol, in server order; limit 10 and offset 0
        // match the page's request.
        for (SearchCurrentModel.DataBean row : api.searchQuery("zh_CN", "GN", 10, 0).blockingFirst().getData()) {
            matches.add(row.getName());
            matches.add(row.getSymbol());
        }
        assertEquals(matches, AppHost.texts(Screens.laidOut(results)));

        // "+" opens the add-to-list sheet with the user's lists
        Screens.tap(main, results.getChildAt(0).findViewById(R.id.add_currentstock));
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<String> sheetTexts = AppHost.texts(sheet.getWindow().getDecorView());
        // The sheet shows the stock as "name symbol" and lists the user's My stocks.
        assertTrue(sheetTexts.toString(), sheetTexts.contains(matches.get(0) + " " + matches.get(1)) && sheetTexts.contains("My stocks"));
        sheet.dismiss();

        // a result opens the stock and enters the history, which the next search page shows
        Screens.tap(main, results.getChildAt(0));
        assertTrue(Screens.top(main) instanceof StockSlideFragment);
        // One back press leaves the stock and one leaves search, so the history is read after
        // both.
        main.onBackPressed();
        main.onBackPressed();
        AppHost.settle(main);
        // Opening the result added exactly one history entry, the match's name.
        assertEquals(List.of(matches.get(0)), names(api.getSearchHistory("zh_CN").blockingFirst()));
        search = openSearch(main);
        RecyclerView history = Screens.laidOut(search.getView().findViewById(R.id.search_rv));
        // The history list ends with the clear_search_history row after the single entry.
        assertEquals(List.of(matches.get(0), main.getString(R.string.clear_search_history)), AppHost.texts(history));
        Screens.tap(main, history.getChildAt(0));
        assertTrue(Screens.top(main) instanceof StockSlideFragment);
        main.onBackPressed();
        AppHost.settle(main);

        // a popular search opens its stock; clearing empties the history
        Screens.tap(main, search.getView().findViewById(R.id.search_history_one_container));
        assertTrue(Screens.top(main) instanceof StockSlideFragment);
        main.onBackPressed();
        AppHost.settle(main);
        // Row 1 is the clear row, since the history holds one entry; tapping it empties the
        // history on the server and hides the list.
        Screens.tap(main, Screens.laidOut(history).getChildAt(1));
        assertEquals(List.of(), names(api.getSearchHistory("zh_CN").blockingFirst()));
        assertEquals(View.GONE, history.getVisibility());
    }
}
