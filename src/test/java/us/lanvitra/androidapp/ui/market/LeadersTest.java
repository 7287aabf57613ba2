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
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.TrendService;
import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/** Top performers and volume leaders: paged lists over the whole market. */
@RunWith(RobolectricTestRunner.class)
public class LeadersTest {
    private TrendService trend;
    private final String lang = "en";
    private MainActivity main;

    @Test
    public void topPerformersAndVolumeLeadersPageThroughTheMarket() throws Exception {
        MarketFragment market = openMarket();
        RecyclerView list = market.getView().findViewById(R.id.market_vol_rv);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.performer_more).performClick();
        PerformerFragment performers = top(PerformerFragment.class);
        RecyclerView rows = performers.getView().findViewById(R.id.performerRv);
        int all = trend.getStocksIntradayList("1", "1", 100, 0, lang).execute().body().getData().size();
        until("the first page", () -> rows.getAdapter().getItemCount() == 20);
        rows.scrollToPosition(19);
        until("the next page", () -> rows.getAdapter().getItemCount() == all);
        rows.scrollToPosition(0);
        until("the top", () -> rows.findViewHolderForAdapterPosition(0) != null);
        List<String> ratios = column(rows, R.id.price_change_ration);
        assertSorted(ratios, "1".equals(PerformerFragment.sortOrder));
        String firstSymbol = column(rows, R.id.stock_sub_name).get(0);

        performers.getView().findViewById(R.id.performerChangeRatioArrow).performClick();
        until("the other order", () -> !firstSymbol.equals(column(rows, R.id.stock_sub_name).get(0)));
        assertSorted(column(rows, R.id.price_change_ration), "1".equals(PerformerFragment.sortOrder));

        // tapping the change cell switches the column (its heading names it) to the other measure
        TextView heading = performers.getView().findViewById(R.id.performerChangeRatioName);
        String shownHeading = heading.getText().toString();
        rows.getChildAt(0).findViewById(R.id.price_change_ration).performClick();
        until("the other heading", () -> !shownHeading.equals(heading.getText().toString()));

        main.onBackPressed();
        until("the market again", () -> market.isSupportVisible());
        list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.vol_more).performClick();
        VolFragment volume = top(VolFragment.class);
        RecyclerView volRows = volume.getView().findViewById(R.id.volRv);
        until("the first page", () -> volRows.getAdapter().getItemCount() == 20);
        List<String> leaders = trend.getStocksIntradayList("2", VolFragment.sortOrder, 5, 0, lang).execute().body().getData()
                .stream().map(IntradayModel.DataBean::getSymbol).collect(Collectors.toList());
        assertEquals(leaders, column(volRows, R.id.vol_sub_name).subList(0, 5));
        volRows.scrollToPosition(19);
        until("the next page", () -> volRows.getAdapter().getItemCount() == all);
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
