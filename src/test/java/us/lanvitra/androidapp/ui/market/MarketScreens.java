package us.lanvitra.androidapp.ui.market;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.TrendService;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/** What the market tab's tests share: the tab opened from the start, waits on its screens, its lists read. */
abstract class MarketScreens {
    final String lang = "en";
    TrendService trend;
    MainActivity main;

    /**
     * Launches the app (the market at midday, as the test host holds its clock, so a second answer
     * from the server matches the screen's) and opens the market tab once its three sections are in.
     * Without live quotes, rows are compared one by one with nothing rewriting them meanwhile.
     */
    MarketFragment openMarket(boolean liveQuotes) throws Exception {
        AppPreferences.setRealTime(liveQuotes);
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
    void until(String what, BooleanSupplier condition) throws InterruptedException {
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

    <T> T top(Class<T> type) throws InterruptedException {
        until(type.getSimpleName(), () -> type.isInstance(main.getTopFragment())
                && ((Fragment) main.getTopFragment()).getView() != null);
        return type.cast(main.getTopFragment());
    }

    /** The texts of one view of every row on screen, top down. */
    static List<String> column(RecyclerView rows, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static void assertSorted(List<String> values, boolean descending) {
        for (int i = 1; i < values.size(); i++) {
            double a = Double.parseDouble(values.get(i - 1).replace("%", "")), b = Double.parseDouble(values.get(i).replace("%", ""));
            assertTrue(values + (descending ? " not descending" : " not ascending"), descending ? a >= b : a <= b);
        }
    }

    /** Taps the first row's change cell: the heading switches, and every row shows the column it names. */
    void switchColumn(RecyclerView rows, int cell, TextView heading, int percentHeading) throws InterruptedException {
        String shownHeading = heading.getText().toString();
        rows.getChildAt(0).findViewById(cell).performClick();
        until("the other heading", () -> !shownHeading.equals(heading.getText().toString()));
        boolean percent = heading.getText().toString().equals(main.getString(percentHeading));
        until("every row in the heading's column", () -> column(rows, cell).stream().allMatch(v -> v.endsWith("%") == percent));
    }
}
