/*
 * Tests the sector ranking opened from the overview's first row. It checks the names against the
 * server's list in the current direction, the relative-strength order and the change format, then
 * reverses the order. Next it opens the industry with the most stocks, checks that its stocks sort
 * both ways, and finally stops the server to see both screens' spinners end.
 */
package us.lanvitra.androidapp.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import standin.server.StandInServer;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.IndustryOrderModel;

/** The sector ranking, both ways, then the stocks of a chosen industry, both ways. */
@RunWith(RobolectricTestRunner.class)
public class IndustryRankingTest extends MarketScreens {
    @Test
    public void sectorRankingThenTheStocksOfAnIndustry() throws Exception {
        MarketFragment market = openMarket(false);
        RecyclerView list = market.getView().findViewById(R.id.market_vol_rv);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.industry_more).performClick();
        IndustryOrderFragment ranking = top(IndustryOrderFragment.class);
        RecyclerView rows = ranking.getView().findViewById(R.id.industry_order_rv);
        until("the ranking", () -> rows.getChildCount() > 0);
        List<String> names = column(rows, R.id.order_stock_name);
        List<String> served = new ArrayList<>();
        String largest = null;
        int most = 0;
        // Re-asks the ranking with the fragment's current direction, 20 rows from offset 0, and
        // counts each industry's stocks, at most 20 per request. The strict > keeps the earlier
        // industry on ties: sizes 5, 12, 12 pick the second.
        for (IndustryOrderModel.DataBean row : trend.getIndustryOrders(IndustryOrderFragment.orderDirection, 20, 0, lang).execute().body().getData()) {
            served.add(row.getIndustryName());
            int size = trend.getIndustryStocks(row.getIndustryId(), "1", 20, 0, lang, 0).execute().body().getData().size();
            if (size > most) {
                most = size;
                largest = row.getIndustryName();
            }
        }
        // The whole served list must match the rows on screen, so every row has to be laid out.
        assertEquals(served, names);
        assertSorted(column(rows, R.id.order_rs), "1".equals(IndustryOrderFragment.orderDirection));
        for (String change : column(rows, R.id.order_accelerate_change_rs)) {
            // Each cell is either "0%" or a bracketed arrow with a number that has no leading
            // zero. For example, "(↑3)" passes, but "(↑0)" and "3%" fail.
            assertTrue(change, change.matches("0%|\\([↑↓][1-9]\\d*\\)"));
        }
        ranking.getView().findViewById(R.id.industry_order_relative_strength_img).performClick();
        // Once the first name changes, the rows must be the exact reverse of the served order, not
        // just a different order.
        until("the other order", () -> !names.get(0).equals(column(rows, R.id.order_stock_name).get(0)));
        List<String> reversed = new ArrayList<>(names);
        Collections.reverse(reversed);
        assertEquals(reversed, column(rows, R.id.order_stock_name));

        // the industry with the most stocks, where an order by another column shows most
        rows.findViewHolderForAdapterPosition(reversed.indexOf(largest)).itemView.performClick();
        IndustryStockFragment stocks = top(IndustryStockFragment.class);
        assertEquals(largest, ((TextView) stocks.getView().findViewById(R.id.title)).getText().toString());
        RecyclerView stockRows = stocks.getView().findViewById(R.id.industry_stock_rv);
        until("the industry's stocks", () -> stockRows.getChildCount() > 1);
        // The direction is read from IndustryStockFragment.sortType, before and after the arrow
        // flips it.
        assertSorted(column(stockRows, R.id.industry_stock_relative_strength), "1".equals(IndustryStockFragment.sortType));
        List<String> before = column(stockRows, R.id.industry_stock_name);
        stocks.getView().findViewById(R.id.industry_stock_relative_strength_arrow).performClick();
        until("the other order", () -> !before.equals(column(stockRows, R.id.industry_stock_name)));
        assertSorted(column(stockRows, R.id.industry_stock_relative_strength), "1".equals(IndustryStockFragment.sortType));
        // The same stocks must remain after the reorder.
        assertEquals(new HashSet<>(before), new HashSet<>(column(stockRows, R.id.industry_stock_name)));

        // opened while the server is down, an industry's stocks and the ranking stop their spinners once their loads have failed
        main.onBackPressed();
        until("the ranking again", () -> ranking.isSupportVisible());
        // With the server stopped, row 0 opens an industry whose stocks cannot load.
        StandInServer.stop();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        IndustryStockFragment offlineStocks = top(IndustryStockFragment.class);
        // The spinner fields are reached directly because the test shares the fragments' package.
        until("the stocks' spinner to stop", () -> !offlineStocks.industryStockSrf.isRefreshing());
        main.onBackPressed();
        until("the ranking again", () -> ranking.isSupportVisible());
        main.onBackPressed();
        until("the market again", () -> market.isSupportVisible());
        // The ranking is reopened from the market so that its own first load fails too.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.industry_more).performClick();
        IndustryOrderFragment offlineRanking = top(IndustryOrderFragment.class);
        until("the ranking's spinner to stop", () -> !offlineRanking.industryOrderSwf.isRefreshing());
    }
}
