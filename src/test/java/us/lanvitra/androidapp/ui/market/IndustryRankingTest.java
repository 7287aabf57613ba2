package us.lanvitra.androidapp.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.TrendService;
import us.lanvitra.androidapp.model.IndustryOrderModel;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/** The sector ranking, both ways, then the stocks of a chosen industry, both ways. */
@RunWith(RobolectricTestRunner.class)
public class IndustryRankingTest {
    private TrendService trend;
    private final String lang = "en";
    private MainActivity main;

    @Test
    public void sectorRankingThenTheStocksOfAnIndustry() throws Exception {
        MarketFragment market = openMarket();
        RecyclerView list = market.getView().findViewById(R.id.market_vol_rv);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.industry_more).performClick();
        IndustryOrderFragment ranking = top(IndustryOrderFragment.class);
        RecyclerView rows = ranking.getView().findViewById(R.id.industry_order_rv);
        until("the ranking", () -> rows.getChildCount() > 0);
        List<String> names = column(rows, R.id.order_stock_name);
        List<String> served = new ArrayList<>();
        String largest = null;
        int most = 0;
        for (IndustryOrderModel.DataBean row : trend.getIndustryOrders(IndustryOrderFragment.orderDirection, 20, 0, lang).execute().body().getData()) {
            served.add(row.getIndustryName());
            int size = trend.getIndustryStocks(row.getIndustryId(), "1", 20, 0, lang, 0).execute().body().getData().size();
            if (size > most) {
                most = size;
                largest = row.getIndustryName();
            }
        }
        assertEquals(served, names);
        assertSorted(column(rows, R.id.order_rs), "1".equals(IndustryOrderFragment.orderDirection));
        for (String change : column(rows, R.id.order_accelerate_change_rs)) {
            assertTrue(change, change.matches("0%|\\([↑↓][1-9]\\d*\\)"));
        }
        ranking.getView().findViewById(R.id.industry_order_relative_strength_img).performClick();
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
        assertSorted(column(stockRows, R.id.industry_stock_relative_strength), "1".equals(IndustryStockFragment.sortType));
        List<String> before = column(stockRows, R.id.industry_stock_name);
        stocks.getView().findViewById(R.id.industry_stock_relative_strength_arrow).performClick();
        until("the other order", () -> !before.equals(column(stockRows, R.id.industry_stock_name)));
        assertSorted(column(stockRows, R.id.industry_stock_relative_strength), "1".equals(IndustryStockFragment.sortType));
        assertEquals(new HashSet<>(before), new HashSet<>(column(stockRows, R.id.industry_stock_name)));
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
