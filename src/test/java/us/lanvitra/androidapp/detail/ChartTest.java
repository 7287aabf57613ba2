/*
 * Checks the assessment tab of a stock's detail page: ratings from the earnings service, and a
 * chart drawn in a WebView that loads a bundled HTML page. The page talks back through console
 * messages that start with @, which console feeds to the WebChromeClient as the page would log
 * them, and the app answers by loading javascript: URLs, which the tests read as the WebView's
 * last loaded URL. Order matters: chartScriptsLoaded makes the app send setChartData, and
 * chartFinished hides the progress bar and asks for the Y axis. Tests then change the period in
 * the tab, in the minute popup and in FullChartActivity.
 */
package us.lanvitra.androidapp.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import androidx.test.platform.app.InstrumentationRegistry;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.lanvitra.chartview.helper.ChartSettings;
import com.lanvitra.chartview.util.ChartPeriodUtil;
import com.lanvitra.chartview.view.LastTrackPrice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.util.Scanner;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.model.StockWisdomModel;
import us.lanvitra.androidapp.ui.FullChartActivity;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.common.ItemAssessFragment;
import us.lanvitra.androidapp.ui.common.StockItemFragment;

/** The assessment tab: ratings from the server and the chart handed to the chart page's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    /**
     * Asset path of the chart page, used for the load URL check, the asset read and the console
     * source.
     */
    private static final String PAGE = "html-standalone-chart/Client/MSGlobalImpl/PhoneChart.html";

    /** What the chart page says through its console, as the page would. */
    static void console(MainActivity main, WebView chart, String message) throws InterruptedException {
        // The source is the page's asset URL, so the message looks like it came from the chart
        // page.
        shadowOf(chart).getWebChromeClient().onConsoleMessage(
                new ConsoleMessage(message, "file:///android_asset/" + PAGE, 1, ConsoleMessage.MessageLevel.LOG));
        // Lets the app's answer to the message run before the test reads it.
        AppHost.settle(main);
    }

    static WebView chart(Fragment assess) {
        // The chart view's id comes from the chart library's R, not the app's.
        return assess.getView().findViewById(com.lanvitra.chartview.R.id.chart);
    }

    /** The assessment tab of a stock's page, its chart page loaded and drawn. */
    static Fragment drawnAssessTab(MainActivity main) throws InterruptedException {
        // Scripts loaded first, then finished, the order the page reports them in.
        Fragment assess = Detail.tab(Detail.page(Detail.open(main)));
        console(main, chart(assess), "@onChartEvent:chartScriptsLoaded");
        console(main, chart(assess), "@onChartEvent:chartFinished");
        return assess;
    }

    @Test
    public void ratingsAndTheChartOfEachPeriodReachTheScreen() throws Exception {
        MainActivity main = AppHost.launch();
        // pattern display on, as a subscriber leaves it in the chart settings: patterns go to the page too
        ChartSettings.getInstance().setPatternCognition(true);
        StockItemFragment page = Detail.page(Detail.open(main));
        Fragment assess = Detail.tab(page);
        assertTrue(assess instanceof ItemAssessFragment);
        int id = page.getArguments().getInt("args_securityid");
        String symbol = page.getArguments().getString("args_symbol");

        // Fetched directly with the same id and locale zh_CN; the EPS relative value must be the
        // PE score shown on screen.
        StockWisdomModel wisdom = ApiClient.INSTANCE.createService(EarningsService.class).getStockWisdom(id, "zh_CN").blockingFirst();
        assertEquals(wisdom.getEpsRating().getRelativeValue1(), Detail.text(assess.getView(), R.id.assess_pe_score));
        // the ratings that follow the price move in market hours
        assertTrue(Detail.text(assess.getView(), R.id.assess_ind_score).matches("[0-9]+"));
        assertTrue(Detail.text(assess.getView(), R.id.assess_in_score).matches("[0-9]+"));

        WebView chart = chart(assess);
        // The page is loaded with a query string after its path.
        assertTrue(shadowOf(chart).getLastLoadedUrl().startsWith("file:///android_asset/" + PAGE + "?"));
        try (InputStream in = main.getAssets().open(PAGE)) {
            // The \A delimiter makes next() return the whole asset, which must refer to chart.js.
            assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("chart.js"));
        }
        // The current periodicity as the string that setChartData carries.
        String period = ChartPeriodUtil.toPeriodString(ChartSettings.getInstance().getPeriodicity());
        console(main, chart, "@onChartEvent:chartScriptsLoaded");
        String call = shadowOf(chart).getLastLoadedUrl();
        // Scripts loaded makes the app call setChartData with the stock's symbol and the current
        // period.
        assertTrue(call.startsWith("javascript:window.PWMobileChart.setChartData("));
        assertTrue(call.contains("\"symbol\":\"" + symbol + "\"") && call.contains("\"periodicity\":\"" + period + "\""));
        assertTrue(call.contains("\"patterns\":["));

        console(main, chart, "@onChartEvent:chartFinished");
        assertEquals(View.GONE, assess.getView().findViewById(R.id.assess_pb).getVisibility());
        assertEquals(View.VISIBLE, assess.getView().findViewById(R.id.assess_full_screen_btn).getVisibility());
        // After chartFinished the app asks the page for the Y axis by volume.
        assertTrue(shadowOf(chart).getLastLoadedUrl().startsWith("javascript:window.PWMobileChart.getYAxisByVolume('"));

        // Array index p is the periodicity the test expects each button to send.
        int[] buttons = {R.id.assess_rb_daily, R.id.assess_rb_week, R.id.assess_rb_month};
        for (int p = 0; p < buttons.length; p++) {
            // The current period is skipped, so each click checked is a change.
            if (!ChartPeriodUtil.toPeriodString(p).equals(period)) {
                assess.getView().findViewById(buttons[p]).performClick();
                AppHost.settle(main);
                assertTrue(shadowOf(chart).getLastLoadedUrl().contains("\"periodicity\":\"" + ChartPeriodUtil.toPeriodString(p) + "\""));
            }
        }
        assess.getView().findViewById(R.id.assess_rb_minute).performClick();
        // Tapping minute opens a popup of minute periods.
        View minutes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        minutes.findViewById(R.id.chart_freq_menu_item_10).performClick();
        AppHost.settle(main);
        // Item 10 sends Minute5Days5.
        assertTrue(shadowOf(chart).getLastLoadedUrl().contains("\"periodicity\":\"Minute5Days5\""));
    }

    @Test
    public void theChartPagesEventsMoveTheMarkersAndThePricePopup() throws Exception {
        MainActivity main = AppHost.launch();
        Fragment assess = drawnAssessTab(main);
        WebView chart = chart(assess);
        View up = assess.getView().findViewById(com.lanvitra.chartview.R.id.last_price_track_price_up);
        View down = assess.getView().findViewById(com.lanvitra.chartview.R.id.last_price_track_price_down);
        assertEquals(View.INVISIBLE, up.getVisibility());
        // The page reports a Y position of 40 for the last price.
        console(main, chart, "@onGetYAxisByPrice:40");
        // Which marker shows depends on the price direction, so the test takes the visible one.
        View marker = up.getVisibility() == View.VISIBLE ? up : down;
        assertEquals(View.VISIBLE, marker.getVisibility());
        float density = main.getResources().getDisplayMetrics().density;
        // The marker is centred on that position: 40 scaled by density and rounded, less half its
        // line height; for example density 2 and line height 10 gives 80 - 5 = 75, within 0.5.
        assertEquals(Math.round(40 * density) - ((LastTrackPrice) marker).getLandLineHeight() / 2, marker.getY(), 0.5f);

        // A touch on the chart comes before the page's tracking events.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        console(main, chart, "@onTrackPriceWillStart:");
        console(main, chart, "@onShowNodeData:{\"snapXValue\":50,\"originalYValue\":30,\"close\":123.45,\"high\":125,"
                + "\"low\":120,\"volume\":1500000,\"volumeRate\":120,\"priceDollarChange\":1.5,\"pricePercentChange\":1.2,\"maDatas\":[]}");
        // The node data is shown in a price popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("123.45", Detail.text(popup.getContentView(), com.lanvitra.chartview.R.id.tv_track_price_last_value));
        // A change of 1.5 and percent of 1.2 are shown with two decimals as 1.50 (1.20%).
        assertEquals("1.50 (1.20%)", Detail.text(popup.getContentView(), com.lanvitra.chartview.R.id.tv_price_change));
        console(main, chart, "@onTrackPriceDidEnd:");
        // Tracking ending closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void theFullScreenChartOpensWithItsPeriods() throws Exception {
        MainActivity main = AppHost.launch();
        Fragment assess = drawnAssessTab(main);
        assess.getView().findViewById(R.id.assess_full_screen_btn).performClick();
        Intent intent = AppHost.awaitStarted(FullChartActivity.class, 5_000);
        // Main is paused, as starting another activity would do.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        FullChartActivity full = Robolectric.buildActivity(FullChartActivity.class, intent).setup().get();
        AppHost.settle(full);
        // The full chart is locked to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, full.getRequestedOrientation());
        assertTrue(AppHost.texts(full.getWindow().getDecorView()).contains(intent.getStringExtra("name")));
        RecyclerView periods = full.findViewById(R.id.full_chart_freq_rv);
        // Nine periods are offered.
        assertEquals(9, periods.getAdapter().getItemCount());
        int periodicity = ChartSettings.getInstance().getPeriodicity();
        // Periodicity to row: values above 2 move up one row, for example 3 selects row 2, while 0
        // to 2 use the row with the same number.
        assertTrue(Detail.row(periods, periodicity > 2 ? periodicity - 1 : periodicity).isSelected());

        WebView chart = full.findViewById(com.lanvitra.chartview.R.id.chart);
        console(main, chart, "@onChartEvent:chartScriptsLoaded");
        // The full chart sends the same periodicity as the tab.
        assertTrue(shadowOf(chart).getLastLoadedUrl().contains("\"periodicity\":\"" + ChartPeriodUtil.toPeriodString(periodicity) + "\""));
        // A different row: 2, or 0 when the current periodicity is already 2.
        int other = periodicity == 2 ? 0 : 2;
        Detail.row(periods, other).performClick();
        AppHost.settle(full);
        assertTrue(Detail.row(periods, other).isSelected());
        assertTrue(shadowOf(chart).getLastLoadedUrl().contains("\"periodicity\":\"" + ChartPeriodUtil.toPeriodString(other) + "\""));
        console(main, chart, "@onChartEvent:chartFinished");
        assertEquals(View.GONE, full.findViewById(R.id.assess_pb).getVisibility());
    }

    @Test
    public void reopeningTheFullChartWithoutAChangeKeepsItsMinutePeriod() throws Exception {
        MainActivity main = AppHost.launch();
        Fragment assess = drawnAssessTab(main);
        assess.getView().findViewById(R.id.assess_rb_minute).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.chart_freq_menu_item_60).performClick();
        AppHost.settle(main);
        int[] selected = new int[2];
        // The full chart is opened twice in a row with no change in between.
        for (int open = 0; open < 2; open++) {
            assess.getView().findViewById(R.id.assess_full_screen_btn).performClick();
            ActivityController<FullChartActivity> full = Robolectric.buildActivity(FullChartActivity.class,
                    AppHost.awaitStarted(FullChartActivity.class, 5_000)).setup();
            AppHost.settle(full.get());
            RecyclerView periods = full.get().findViewById(R.id.full_chart_freq_rv);
            while (!Detail.row(periods, selected[open]).isSelected()) selected[open]++;
            full.get().onBackPressed();
            // The full chart is taken through its whole teardown before main resumes.
            full.pause().stop().destroy();
            AppHost.settle(main);
        }
        // Both openings must select the same row.
        assertEquals(selected[0], selected[1]);
    }
}
