package us.lanvitra.androidapp.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvitra.chartview.fragment.ChartViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.TrendService;
import us.lanvitra.androidapp.model.IndexModel;
import us.lanvitra.androidapp.model.IndustryStockModel;
import us.lanvitra.androidapp.ui.FullChartActivity;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.IndexChartFragment;
import us.lanvitra.androidapp.ui.common.ItemIndustryFragment;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/** An index's chart with its component stocks and full screen; an industry's chart sorted by change. */
@RunWith(RobolectricTestRunner.class)
public class IndexChartTest {
    private TrendService trend;
    private final String lang = "en";
    private MainActivity main;

    @Test
    public void indexChartListsItsComponentsAndOpensFullScreen() throws Exception {
        MarketFragment market = openMarket();
        RecyclerView strip = market.getView().findViewById(R.id.market_rv);
        strip.getChildAt(0).performClick();
        IndexChartFragment chart = top(IndexChartFragment.class);
        IndexModel.DataBean index = trend.getTrendAnalysis(lang).blockingFirst().getData().get(0);
        RecyclerView rows = chart.getView().findViewById(R.id.index_chart_rv);
        until("the components", () -> rows.getChildCount() > 0);
        List<String> components = trend.getIndexComponents(index.getSecurityId(), lang).execute().body().getData()
                .stream().map(IndustryStockModel.DataBean::getSymbol).collect(Collectors.toList());
        assertEquals(components.subList(0, rows.getChildCount()), column(rows, R.id.stock_sub_name));
        assertEquals(index.getName(), ((TextView) chart.getView().findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.INVISIBLE, chart.getView().findViewById(R.id.iv_performer_arrow).getVisibility());
        until("the chart", () -> chart.getChildFragmentManager().findFragmentById(R.id.chart_small_container) instanceof ChartViewFragment);

        chart.getView().findViewById(R.id.assess_full_screen_btn).performClick();
        Intent full = AppHost.awaitStarted(FullChartActivity.class, 5_000);
        assertEquals(index.getName(), full.getStringExtra("name"));

        // an industry's chart, from a stock's industry tab, sorts its stocks by change
        main.onBackPressed();
        until("the market again", () -> market.isSupportVisible());
        RecyclerView list = market.getView().findViewById(R.id.market_vol_rv);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        StockSlideFragment detail = top(StockSlideFragment.class);
        detail.getView().findViewById(R.id.related_stocks).performClick();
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
        assertSorted(column(stocks, R.id.price_change_ratio), "1".equals(IndexChartFragment.sortOrder));
        industryChart.getView().findViewById(R.id.iv_performer_arrow).performClick();
        until("the other order", () -> !before.equals(column(stocks, R.id.stock_sub_name)));
        assertSorted(column(stocks, R.id.price_change_ratio), "1".equals(IndexChartFragment.sortOrder));
        assertEquals(new HashSet<>(before), new HashSet<>(column(stocks, R.id.stock_sub_name)));
    }

    /** Launches the app (the market at midday) and opens the market tab once its three sections are in. */
    private MarketFragment openMarket() throws Exception {
        // the market's clock held, so a second answer from the server matches the screen's
        System.setProperty("standin.marketTime", "2026-12-16T17:00:00Z");
        // rows are compared one by one: no live quotes rewriting them meanwhile
        AppPreferences.setRealTime(false);
        main = AppHost.launch();
        trend = ApiClient.INSTANCE.createService(TrendService.class);
        MainFragment tabs = main.findFragment(MainFragment.class);
        ViewGroup bar = (ViewGroup) ((ViewGroup) tabs.getView().findViewById(R.id.tab)).getChildAt(0);
        bar.getChildAt(1).performClick();
        MarketFragment market = tabs.findChildFragment(MarketFragment.class);
        until("the market overview", () -> market.volumeList.size() == 16);
        return market;
    }

    /** Runs the main thread (its clock too) with the screen laid out, until the condition holds. */
    private void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        View screen = main.getWindow().getDecorView();
        while (true) {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private <T> T top(Class<T> type) throws InterruptedException {
        until(type.getSimpleName(), () -> type.isInstance(main.getTopFragment())
                && ((Fragment) main.getTopFragment()).getView() != null);
        return type.cast(main.getTopFragment());
    }

    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The texts of one view of every row on screen, top down. */
    private static List<String> column(RecyclerView rows, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static void assertSorted(List<String> values, boolean descending) {
        for (int i = 1; i < values.size(); i++) {
            double a = Double.parseDouble(values.get(i - 1).replace("%", "")), b = Double.parseDouble(values.get(i).replace("%", ""));
            assertTrue(values + (descending ? " not descending" : " not ascending"), descending ? a >= b : a <= b);
        }
    }
}
