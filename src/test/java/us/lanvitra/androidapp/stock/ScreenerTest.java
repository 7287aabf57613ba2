/*
 * Exercises the screener and watch-list spinners in the launched app after sign-in, and checks
 * each UI step against the server's own state. serverNames, serverResult and names read that state
 * with blocking calls through ApiClient services. symbols and rows lay lists out with
 * Screens.laidOut so rows that fit in 6000 pixels become child views. Screens.tap settles the
 * activity twice after each click, so server replies have arrived before the next assertion.
 */
package us.lanvitra.androidapp.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.portfolio.PortfolioFragment;
import us.lanvitra.androidapp.ui.stock.CustomPickFragment;
import us.lanvitra.androidapp.ui.stock.SpinnerFragment;

/**
 * My screeners: create one, run it, and create, switch, rename, reorder and delete them from the
 * spinner; the same spinner for watch lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenerTest {

    /**
     * Assigned in the first test after sign-in; serverNames and serverResult depend on it being
     * set.
     */
    private ScreenerService api;

    /**
     * The user's screener names in the order the server returns them, which is the order the
     * reorder checks compare against.
     */
    private List<String> serverNames() {
        List<String> names = new ArrayList<>();
        for (ListScreenModel.DataBean s : api.getScreener(null).blockingFirst().getData()) {
            names.add(s.getName());
        }
        return names;
    }

    /**
     * Reads pick_stock_sub_name from each laid-out row, so only rows within the 6000-pixel layout
     * are counted.
     */
    private static List<String> symbols(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < Screens.laidOut(rows).getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.pick_stock_sub_name)).getText().toString());
        }
        return out;
    }

    /**
     * Finds the screener by name, runs it with zh_CN and null for the other three arguments and
     * returns its symbols in order; an unknown name fails the test.
     */
    private List<String> serverResult(String name) {
        for (ListScreenModel.DataBean s : api.getScreener(null).blockingFirst().getData()) {
            if (s.getName().equals(name)) {
                List<String> out = new ArrayList<>();
                for (StockList.DataBean row : api.getScreenerResult(String.valueOf(s.getId()), "zh_CN", null, null, null).blockingFirst().getData()) {
                    out.add(row.getSymbol());
                }
                return out;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Tapping the picker's title opens the spinner, which is then the top fragment.
     */
    private static SpinnerFragment openSpinner(MainActivity main, CustomPickFragment pick) throws InterruptedException {
        Screens.tap(main, pick.getView().findViewById(R.id.title));
        return (SpinnerFragment) Screens.top(main);
    }

    private static RecyclerView rows(SpinnerFragment spinner) {
        // The spinner's row list, laid out again on every call so changes after a tap are
        // reflected.
        return Screens.laidOut(spinner.getView().findViewById(R.id.spinner_edit_rv));
    }

    @Test
    public void createRunSwitchRenameReorderAndDeleteScreeners() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("screens@example.org", true);
        api = ApiClient.INSTANCE.createService(ScreenerService.class);
        Screens.tap(main, Screens.stockTab(main).getView().findViewById(R.id.stock_custom_select));
        CustomPickFragment pick = (CustomPickFragment) Screens.top(main);

        // a name the code refuses creates nothing; a valid one creates and runs the screener
        EditText name = pick.getView().findViewById(R.id.policy_name);
        // A space and "!" make the name one the create step refuses, so the server list stays
        // empty.
        name.setText("no spaces!");
        Screens.tap(main, pick.getView().findViewById(R.id.right_tv));
        assertEquals(List.of(), serverNames());
        name.setText("Growth1");
        Screens.tap(main, pick.getView().findViewById(R.id.right_tv));
        assertEquals(List.of("Growth1"), serverNames());
        TextView title = pick.getView().findViewById(R.id.title);
        assertEquals("Growth1", title.getText().toString());
        RecyclerView stocks = pick.getView().findViewById(R.id.custom_pick_rv);
        // The screen lists exactly the server's result for the new screener, in the same order.
        assertEquals(serverResult("Growth1"), symbols(stocks));

        // create a second one from the spinner, then switch to it
        SpinnerFragment spinner = openSpinner(main, pick);
        Screens.tap(main, spinner.getView().findViewById(R.id.edit));
        // With edit tapped first, right_tv brings up the add dialog, which is the latest dialog.
        Screens.tap(main, spinner.getView().findViewById(R.id.right_tv));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.add_et)).setText("Value2");
        Screens.tap(main, add.findViewById(R.id.add_confirm));
        assertEquals(List.of("Growth1", "Value2"), serverNames());
        // Tapping edit again before the row tap makes the tap pick the screener; the spinner then
        // closes and the picker is back on top.
        Screens.tap(main, spinner.getView().findViewById(R.id.edit));
        Screens.tap(main, rows(spinner).getChildAt(1).findViewById(R.id.policyname_spinner_edit));
        assertEquals(pick, Screens.top(main));
        assertEquals("Value2", title.getText().toString());
        assertEquals(serverResult("Value2"), symbols(stocks));

        // rename the first, move the second up, delete the renamed one
        spinner = openSpinner(main, pick);
        Screens.tap(main, spinner.getView().findViewById(R.id.edit));
        // The rename is sent when the field loses focus, so focus is requested before the text
        // changes and cleared afterwards; settle waits for the reply.
        EditText first = rows(spinner).getChildAt(0).findViewById(R.id.policyname_spinner_edit1);
        first.requestFocus();
        first.setText("Leaders3");
        first.clearFocus();
        AppHost.settle(main);
        assertEquals(List.of("Leaders3", "Value2"), serverNames());
        RecyclerView list = rows(spinner);
        // Dragging the second row's handle up by one and a half row heights moves it above the
        // first; the new order reaches the server only after edit is tapped again.
        Screens.drag(list, list.getChildAt(1).findViewById(R.id.drwable_spinner_edit), -list.getChildAt(1).getHeight() * 3 / 2);
        Screens.tap(main, spinner.getView().findViewById(R.id.edit));
        assertEquals(List.of("Value2", "Leaders3"), serverNames());
        Screens.tap(main, spinner.getView().findViewById(R.id.edit));
        // After the move, row 1 is Leaders3; its delete box marks it and delete_container removes
        // the marked rows.
        Screens.tap(main, rows(spinner).getChildAt(1).findViewById(R.id.add_to_delete_spinner_edit));
        Screens.tap(main, spinner.getView().findViewById(R.id.delete_container));
        assertEquals(List.of("Value2"), serverNames());
        // Only the first row is compared because the spinner may show more texts after the names.
        assertEquals(List.of("Value2"), AppHost.texts(rows(spinner)).subList(0, 1));
    }

    @Test
    public void watchListsFromTheSpinner() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("lists@example.org", false);
        ListService lists = ApiClient.INSTANCE.createService(ListService.class);
        View tabs = Screens.mainFragment(main).getView().findViewById(R.id.tab);
        // The third child of the first tab strip opens the portfolio page inside the main
        // fragment.
        Screens.tap(main, ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(2));
        PortfolioFragment portfolio = Screens.mainFragment(main).findChildFragment(PortfolioFragment.class);
        Screens.tap(main, portfolio.getView().findViewById(R.id.toolbar_title));
        SpinnerFragment spinner = (SpinnerFragment) Screens.top(main);
        Screens.tap(main, spinner.getView().findViewById(R.id.edit));
        for (String name : new String[]{"Chips", "Banks"}) {
            Screens.tap(main, spinner.getView().findViewById(R.id.right_tv));
            Dialog add = ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.add_et)).setText(name);
            Screens.tap(main, add.findViewById(R.id.add_confirm));
        }
        // My stocks exists before anything is added, so the two new lists follow it.
        assertEquals(List.of("My stocks", "Chips", "Banks"), names(lists.getLists("zh_CN").blockingFirst()));

        // rename, drag the last up, delete one
        EditText chips = rows(spinner).getChildAt(1).findViewById(R.id.policyname_spinner_edit1);
        chips.requestFocus();
        chips.setText("Semis");
        chips.clearFocus();
        AppHost.settle(main);
        RecyclerView rv = rows(spinner);
        // Dragging the third row up by one and a half heights puts Banks above Semis but keeps it
        // below My stocks.
        Screens.drag(rv, rv.getChildAt(2).findViewById(R.id.drwable_spinner_edit), -rv.getChildAt(2).getHeight() * 3 / 2);
        Screens.tap(main, spinner.getView().findViewById(R.id.edit));
        assertEquals(List.of("My stocks", "Banks", "Semis"), names(lists.getLists("zh_CN").blockingFirst()));
        Screens.tap(main, spinner.getView().findViewById(R.id.edit));
        // Row 1 is now Banks, so deleting it leaves My stocks and Semis.
        Screens.tap(main, rows(spinner).getChildAt(1).findViewById(R.id.add_to_delete_spinner_edit));
        Screens.tap(main, spinner.getView().findViewById(R.id.delete_container));
        assertEquals(List.of("My stocks", "Semis"), names(lists.getLists("zh_CN").blockingFirst()));

        // switch: the watch list tab now shows the picked list
        Screens.tap(main, spinner.getView().findViewById(R.id.edit));
        Screens.tap(main, rows(spinner).getChildAt(1).findViewById(R.id.policyname_spinner_edit));
        // Picking a list keeps the same PortfolioFragment and only changes what it shows.
        assertEquals(portfolio, Screens.mainFragment(main).findChildFragment(PortfolioFragment.class));
        assertEquals("Semis", ((TextView) portfolio.getView().findViewById(R.id.toolbar_title)).getText().toString());
    }

    /**
     * Names of a list reply in server order.
     */
    private static List<String> names(ListScreenModel model) {
        List<String> out = new ArrayList<>();
        for (ListScreenModel.DataBean s : model.getData()) {
            out.add(s.getName());
        }
        return out;
    }
}
