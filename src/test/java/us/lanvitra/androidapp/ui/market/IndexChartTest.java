/*
 * Drives one long walk through the market tab with the helpers of MarketScreens. It opens the
 * first index in the strip, checks its components, title and hidden sort arrow against a second
 * call to the same service, and opens the full-screen chart. Back at the market, it goes through a
 * stock's industry tab into an industry chart, checks its sort both ways and the column switch,
 * and finally stops the server to see an index chart's spinner end.
 */
package us.lanvitra.androidapp.ui.market;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvitra.chartview.fragment.ChartViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.StandInServer;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.IndexModel;
import us.lanvitra.androidapp.model.IndustryStockModel;
import us.lanvitra.androidapp.ui.FullChartActivity;
import us.lanvitra.androidapp.ui.common.IndexChartFragment;
import us.lanvitra.androidapp.ui.common.ItemIndustryFragment;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;

/** An index's chart with its component stocks and full screen; an industry's chart sorted by change. */
@RunWith(RobolectricTestRunner.class)
public class IndexChartTest extends MarketScreens {
    @Test
    public void indexChartListsItsComponentsAndOpensFullScreen() throws Exception {
        // Live quotes are off, so the rows compared below keep their values.
        MarketFragment market = openMarket(false);
        RecyclerView strip = market.getView().findViewById(R.id.market_rv);
        strip.getChildAt(0).performClick();
        IndexChartFragment chart = top(IndexChartFragment.class);
        // The service is asked again for the expected data. Element 0 is the index behind the
        // strip's first child.
        IndexModel.DataBean index = trend.getTrendAnalysis(lang).blockingFirst().getData().get(0);
        RecyclerView rows = chart.getView().findViewById(R.id.index_chart_rv);
        until("the components", () -> rows.getChildCount() > 0);
        List<String> components = trend.getIndexComponents(index.getSecurityId(), lang).execute().body().getData()
                .stream().map(IndustryStockModel.DataBean::getSymbol).collect(Collectors.toList());
        // Only rows laid out on screen can be read, so the server's list is cut to that count. For
        // example, 8 rows shown of 30 components compares the first 8 symbols.
        assertEquals(components.subList(0, rows.getChildCount()), column(rows, R.id.stock_sub_name));
        assertEquals(index.getName(), ((TextView) chart.getView().findViewById(R.id.toolbar_title)).getText().toString());
        // An index's chart offers no sort arrow, unlike the industry chart further down, whose
        // arrow reverses the order.
        assertEquals(View.INVISIBLE, chart.getView().findViewById(R.id.iv_performer_arrow).getVisibility());
        // The chart arrives later as a child fragment in the small container, so it is waited for.
        until("the chart", () -> chart.getChildFragmentManager().findFragmentById(R.id.chart_small_container) instanceof ChartViewFragment);

        chart.getView().findViewById(R.id.assess_full_screen_btn).performClick();
        // Waits up to 5000 ms for the full-screen activity and checks the name passed to it.
        Intent full = AppHost.awaitStarted(FullChartActivity.class, 5_000);
        assertEquals(index.getName(), full.getStringExtra("name"));

        // an industry's chart, from a stock's industry tab, sorts its stocks by change
        main.onBackPressed();
        until("the market again", () -> market.isSupportVisible());
        RecyclerView list = market.getView().findViewById(R.id.market_vol_rv);
        // Position 4 is the first of the overview's top-performer rows, which MarketOverviewTest
        // reads as positions 4 to 8.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        StockSlideFragment detail = top(StockSlideFragment.class);
        detail.getView().findViewById(R.id.related_stocks).performClick();
        // The industry tab sits inside the detail's child fragments rather than at the top, so it
        // is searched for with find instead of top.
        ItemIndustryFragment industry = find(main.getSupportFragmentManager(), ItemIndustryFragment.class);
        TextView sectorName = industry.getView().findViewById(R.id.sector_name_value);
        until("the stock's industry", () -> sectorName.getText().length() > 0);
        industry.getView().findViewById(R.id.sector_img).performClick();
        IndexChartFragment industryChart = top(IndexChartFragment.class);
        assertEquals(sectorName.getText().toString(),
                ((TextView) industryChart.getView().findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView stocks = industryChart.getView().findViewById(R.id.index_chart_rv);
        until("the industry's stocks", () -> stocks.getChildCount() > 1);
        List<String> before = column(stocks, R.id.stock_sub_name);
        // The expected direction is read from the fragment's static field after loading, so the
        // check holds whichever order is the default.
        assertSorted(column(stocks, R.id.price_change_ratio), "1".equals(IndexChartFragment.sortOrder));
        industryChart.getView().findViewById(R.id.iv_performer_arrow).performClick();
        // The test waits until the names change, then checks the new order against the updated
        // field. The set comparison proves the same stocks were only reordered.
        until("the other order", () -> !before.equals(column(stocks, R.id.stock_sub_name)));
        assertSorted(column(stocks, R.id.price_change_ratio), "1".equals(IndexChartFragment.sortOrder));
        assertEquals(new HashSet<>(before), new HashSet<>(column(stocks, R.id.stock_sub_name)));

        // tapping a change cell switches the heading, and every row shows the column it names
        switchColumn(stocks, R.id.price_change_ratio, industryChart.getView().findViewById(R.id.tv_performer_name), R.string.text_since_update);

        // opened while the server is down, an index's chart stops its spinner once its components have failed to load
        main.onBackPressed();
        // Two backs leave the industry chart and then the stock detail.
        main.onBackPressed();
        until("the market again", () -> market.isSupportVisible());
        // The strip view obtained before is reused after the server stops.
        StandInServer.stop();
        strip.getChildAt(0).performClick();
        IndexChartFragment offline = top(IndexChartFragment.class);
        SwipeRefreshLayout spinner = offline.getView().findViewById(R.id.index_chart_srf);
        // Only the spinner ending is checked, since no components can load.
        until("the spinner to stop", () -> !spinner.isRefreshing());
    }

    /**
     * Searches depth-first in the order getFragments gives and returns the first fragment of the
     * type, or null when none is found.
     */
    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are searched through their child managers.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
