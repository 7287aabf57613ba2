/*
 * Checks the watch-list edit screen against both the screen and the server. The test seeds five
 * stocks, opens the edit screen from the tab menu, then deletes one, moves one to the top and
 * drags one. It compares the rows after each step and the server's order after the delete and
 * after leaving. shown reads the edit rows after a layout pass, onServer reads the server's list,
 * and drag feeds the list a synthetic touch gesture.
 */
package us.lanvitra.androidapp.portfolio;

import static org.junit.Assert.assertEquals;
import static us.lanvitra.androidapp.portfolio.Screens.openTab;
import static us.lanvitra.androidapp.portfolio.Screens.rows;
import static us.lanvitra.androidapp.portfolio.Screens.symbols;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.portfolio.EditFragment;
import us.lanvitra.androidapp.ui.portfolio.PortfolioFragment;

/** Editing a watch list: delete, move to top and drag; the server keeps the new order. */
@RunWith(RobolectricTestRunner.class)
public class WatchListEditTest {

    @Test
    public void deletesMovesToTopAndDragsAndTheServerKeepsTheOrder() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("edit@example.com", false);
        ListService lists = ApiClient.INSTANCE.createService(ListService.class);
        // The five seeded ids must come back as the five symbols asserted below, in the same
        // order.
        int id = Screens.fillFirstList(lists, "1001,1002,1003,1004,1005");
        PortfolioFragment tab = openTab(main);

        Screens.menu(tab, R.id.to_edit);
        AppHost.settle(main);
        EditFragment edit = main.findFragment(EditFragment.class);
        RecyclerView rv = edit.getView().findViewById(R.id.edit_rv);
        assertEquals(Arrays.asList("QNTC", "SILV", "PHTN", "WAFR", "CLDX"), shown(edit));

        // Tapping add on row 1 marks SILV, and the delete control then removes the marked row.
        rv.getChildAt(1).findViewById(R.id.add).performClick();
        edit.getView().findViewById(R.id.delete_container).performClick();
        AppHost.settle(main);
        assertEquals(Arrays.asList("QNTC", "PHTN", "WAFR", "CLDX"), shown(edit));
        // The delete is already on the server while the edit screen is still open.
        assertEquals(Arrays.asList("QNTC", "PHTN", "WAFR", "CLDX"), onServer(lists, id));

        // After the delete, row 2 is WAFR; moving it to the top gives WAFR, QNTC, PHTN, CLDX.
        rv.getChildAt(2).findViewById(R.id.iv_to_top).performClick();
        assertEquals(Arrays.asList("WAFR", "QNTC", "PHTN", "CLDX"), shown(edit));
        AppHost.settle(main);
        // Dragging row 0 past row 1 puts WAFR back below QNTC.
        drag(edit, 0, 1);
        assertEquals(Arrays.asList("QNTC", "WAFR", "PHTN", "CLDX"), shown(edit));

        edit.getView().findViewById(R.id.title_back).performClick();
        AppHost.settle(main);
        // The server's order is checked only after the back tap closes the edit screen, and the
        // tab must show the same order.
        assertEquals(Arrays.asList("QNTC", "WAFR", "PHTN", "CLDX"), onServer(lists, id));
        assertEquals(Arrays.asList("QNTC", "WAFR", "PHTN", "CLDX"), symbols(tab));
    }

    private static List<String> shown(EditFragment edit) {
        rows(edit.getView());
        List<String> out = new ArrayList<>();
        RecyclerView rv = edit.getView().findViewById(R.id.edit_rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Every row must carry a stock_sub_name view; a row without one makes this line throw.
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.stock_sub_name)).getText().toString());
        }
        return out;
    }

    private static List<String> onServer(ListService lists, int id) {
        List<String> out = new ArrayList<>();
        // Only the list id and "en" are given; the remaining query arguments are left null.
        for (StockList.DataBean stock : lists.getListItems(id, "en", null, null, null).blockingFirst().getData()) {
            out.add(stock.getSymbol());
        }
        return out;
    }

    /** Presses row from's drag handle and moves it half a row past row to. */
    private static void drag(EditFragment edit, int from, int to) {
        RecyclerView rv = edit.getView().findViewById(R.id.edit_rv);
        View handle = rv.getChildAt(from).findViewById(R.id.iv_drag);
        Rect at = new Rect();
        handle.getDrawingRect(at);
        // The handle's rectangle is moved into the recycler view's coordinates so that the touch
        // events land on the handle's centre.
        rv.offsetDescendantRectToMyCoords(handle, at);
        // dy is the travel distance: for from 0, to 1 and 100-pixel rows it is (1 - 0 + 0.5) * 100
        // = 150, so a touch at y 50 ends at y 200.
        float x = at.centerX(), y = at.centerY(), dy = (to - from + 0.5f) * rv.getChildAt(from).getHeight();
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, with a layout pass after each, let the list move its rows step by
        // step as the finger travels.
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
            rows(edit.getView());
        }
        // Lifts the finger at the full offset 200 ms after the press, which ends the drag.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
