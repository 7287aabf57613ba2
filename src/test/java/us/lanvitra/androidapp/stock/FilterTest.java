package us.lanvitra.androidapp.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.common.StockListFragment;
import us.lanvitra.androidapp.ui.common.adapter.VpAdapter;
import us.lanvitra.androidapp.ui.stock.FilterFragment;

/** A list's filter settings: groups and choices load, choosing and clearing change the result, saving keeps it. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    private static RecyclerView page(MainActivity main, FilterFragment filter, int index) throws InterruptedException {
        ViewPager pager = filter.getView().findViewById(R.id.filter_viewpager);
        pager.setCurrentItem(index);
        AppHost.settle(main);
        Fragment page = ((VpAdapter) pager.getAdapter()).getItem(index);
        return Screens.laidOut(page.getView().findViewById(R.id.rv));
    }

    private static String subtitle(FilterFragment filter) {
        return ((TextView) filter.getView().findViewById(R.id.sub_title)).getText().toString();
    }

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
    public void choicesAndGroupsNarrowTheListAndClearingRestoresIt() throws Exception {
        MainActivity main = AppHost.launch();
        AppHost.signIn("filter@example.org", true);
        RecyclerView categories = Screens.laidOut(Screens.stockTab(main).getView().findViewById(R.id.stock_rv));
        Screens.tap(main, categories.getChildAt(4));
        StockListFragment list = (StockListFragment) Screens.top(main);
        int all = Screens.laidOut(list.getView().findViewById(R.id.rv)).getChildCount();
        Screens.tap(main, list.getView().findViewById(R.id.filter));
        FilterFragment filter = (FilterFragment) Screens.top(main);
        List<String> shown = Screens.texts(filter.getView());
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
        assertTrue(groups.getChildCount() > 1);
        RecyclerView members = Screens.laidOut(sheet.findViewById(R.id.rv_right));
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
        assertTrue(rows.getChildCount() > 0 && rows.getChildCount() < all);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals("A", ((TextView) rows.getChildAt(i).findViewById(R.id.accdis)).getText().toString());
        }
        main.onBackPressed();
        AppHost.settle(main);
        Screens.tap(main, categories.getChildAt(4));
        View reloaded = Screens.top(main).getView();
        assertEquals(rows.getChildCount(), Screens.laidOut(reloaded.findViewById(R.id.rv)).getChildCount());
        assertTrue(reloaded.findViewById(R.id.filter).isSelected());
    }
}
