/*
 * The add-to-list sheet for a stock, checked on the sheet and on the server. The test seeds the
 * first list with two stocks and creates an empty "Second" list, then opens the sheet from SILV's
 * row. Ticking and unticking there must change which lists hold SILV on the server, and the tab
 * must drop the stock it no longer holds. The sheet's add dialog must reject a blank name and one
 * with a hyphen, and accept "Third", which then appears unticked and can be ticked. ticked and
 * toggle read and tap the sheet's rows after a layout pass, and held reads the server's answer.
 */
package us.lanvitra.androidapp.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static us.lanvitra.androidapp.portfolio.Screens.fillFirstList;
import static us.lanvitra.androidapp.portfolio.Screens.openTab;
import static us.lanvitra.androidapp.portfolio.Screens.rows;
import static us.lanvitra.androidapp.portfolio.Screens.rowsView;
import static us.lanvitra.androidapp.portfolio.Screens.symbols;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.model.StockInListModel;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.portfolio.PortfolioFragment;

/** The add-to-list sheet: the lists holding the stock are ticked; ticking adds, unticking removes; new groups. */
@RunWith(RobolectricTestRunner.class)
public class WatchListSheetTest {

    @Test
    public void ticksAddAndRemoveAndANewGroupCanTakeTheStock() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("sheet@example.com", false);
        ListService lists = ApiClient.INSTANCE.createService(ListService.class);
        fillFirstList(lists, "1001,1002");
        // The second list starts empty, so only "My stocks" holds SILV when the sheet opens.
        lists.createList("Second", null, null, null, null, null, false, false).blockingFirst();
        PortfolioFragment tab = openTab(main);
        assertEquals(Arrays.asList("QNTC", "SILV"), symbols(tab));

        // Row 1 is SILV, so the sheet opens for stock 1002.
        rowsView(tab).getChildAt(1).findViewById(R.id.add_to_group).performClick();
        AppHost.settle(main);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(rows(sheet.getWindow().getDecorView()).contains("Silverline Micro Corp. SILV"));
        assertEquals(ticks(true, false), ticked(sheet));

        // Ticking "Second" adds SILV to it and unticking "My stocks" removes it there, so the tab
        // is left showing only QNTC.
        toggle(sheet, "Second");
        toggle(sheet, "My stocks");
        AppHost.settle(main);
        assertEquals(ticks(false, true), held(lists, 1002));
        assertEquals(Arrays.asList("QNTC"), symbols(tab));

        sheet.findViewById(R.id.stock_dialog_add).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.add_et)).setText("  ");
        input.findViewById(R.id.add_confirm).performClick();
        assertEquals(main.getString(R.string.not_empty_policy), ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.add_et)).setText("New-group");
        input.findViewById(R.id.add_confirm).performClick();
        // A hyphen in the name must be refused with the not_special_char toast.
        assertEquals(main.getString(R.string.not_special_char), ShadowToast.getTextOfLatestToast());
        AppHost.settle(main);
        // Neither refused name may create a list; the server still holds two.
        assertEquals(2, lists.getLists("en").blockingFirst().getData().size());

        ((EditText) input.findViewById(R.id.add_et)).setText("Third");
        input.findViewById(R.id.add_confirm).performClick();
        AppHost.settle(main);
        // An accepted name closes the input dialog and adds the new list, unticked, to the end of
        // the sheet.
        assertFalse(input.isShowing());
        Map<String, Boolean> now = ticked(sheet);
        assertEquals(Arrays.asList("My stocks", "Second", "Third"), Arrays.asList(now.keySet().toArray()));
        assertFalse(now.get("Third"));
        toggle(sheet, "Third");
        AppHost.settle(main);
        assertTrue(held(lists, 1002).get("Third"));
    }

    private static Map<String, Boolean> ticks(boolean mine, boolean second) {
        // LinkedHashMap keeps insertion order; map equality ignores order, but the key order is
        // compared directly elsewhere.
        Map<String, Boolean> out = new LinkedHashMap<>();
        out.put("My stocks", mine);
        out.put("Second", second);
        return out;
    }

    /** What the sheet shows: each list's name and whether its box is ticked. */
    private static Map<String, Boolean> ticked(Dialog sheet) {
        rows(sheet.getWindow().getDecorView());
        RecyclerView rv = sheet.findViewById(R.id.stock_dialog_list);
        Map<String, Boolean> out = new LinkedHashMap<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.put(((TextView) row.findViewById(R.id.bottom_sheet_policy_name)).getText().toString(),
                    row.findViewById(R.id.bottom_sheet_add_to_policy).isSelected());
        }
        return out;
    }

    private static void toggle(Dialog sheet, String list) {
        rows(sheet.getWindow().getDecorView());
        RecyclerView rv = sheet.findViewById(R.id.stock_dialog_list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (list.equals(((TextView) row.findViewById(R.id.bottom_sheet_policy_name)).getText().toString())) {
                // Taps every row with this name; a name that matches no row does nothing and does
                // not fail.
                row.findViewById(R.id.bottom_sheet_add_to_policy).performClick();
            }
        }
    }

    /** What the server answers: each list's name and whether it holds the stock. */
    private static Map<String, Boolean> held(ListService lists, int securityId) {
        Map<String, Boolean> out = new LinkedHashMap<>();
        for (StockInListModel.DataBean list : lists.getStockInList(securityId, "en").blockingFirst().getData()) {
            // Only an inList value of 1 counts as holding the stock; any other value maps to
            // false.
            out.put(list.getListName(), list.getInList() == 1);
        }
        return out;
    }
}
