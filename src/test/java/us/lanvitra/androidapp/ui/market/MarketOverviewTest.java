/*
 * Tests the market overview with live quotes on. The texts on screen must show, in order, the
 * first index with its outlook, then the sectors and both leader lists from the server. Tapping a
 * leader's change cell must switch the column between change and change ratio, and a stale price
 * set by hand must be replaced by the feed.
 */
package us.lanvitra.androidapp.ui.market;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.IndexModel;
import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.websocket.WebSocketClient;

/** The market overview from the start: the server's indexes, outlook, sectors and leaders, and live quotes. */
@RunWith(RobolectricTestRunner.class)
public class MarketOverviewTest extends MarketScreens {
    @Test
    public void overviewShowsTheServersMarketAndLiveQuotes() throws Exception {
        // Live quotes stay on here because the last check needs the feed.
        MarketFragment market = openMarket(true);
        IndexModel indexes = trend.getTrendAnalysis(lang).blockingFirst();
        List<String> shown = AppHost.texts(market.getView());
        IndexModel.DataBean first = indexes.getData().get(0);
        assertInOrder(shown, first.getName(), first.getPriceCurrent(), first.getChangeRatio(), indexes.getTrend().getOutlookDesc());
        List<String> expected = new ArrayList<>();
        // Six sectors and five stocks of each of the two types make 16, the volumeList size that
        // openMarket waits for.
        for (IntradayModel.DataBean sector : trend.getIndustryIntraday(null, 6, 0, lang).blockingFirst().getData()) {
            expected.add(sector.getIndustryName());
        }
        for (String type : new String[]{"1", "2"}) {
            for (IntradayModel.DataBean stock : trend.getStocksIntraday(type, null, 5, 0, lang).blockingFirst().getData()) {
                expected.add(stock.getSymbol());
            }
        }
        assertInOrder(shown, expected.toArray(new String[0]));

        // tapping a leader's change cell switches the leaders between change ratio and change
        RecyclerView list = market.getView().findViewById(R.id.market_vol_rv);
        // If ratios are shown now, the switch is expected to show each stock's change, and
        // otherwise its change ratio.
        boolean ratios = AppPreferences.getPerformerShowType() == 1;
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.price_change_ratio).performClick();
        List<String> switched = new ArrayList<>();
        for (IntradayModel.DataBean stock : trend.getStocksIntraday("1", null, 5, 0, lang).blockingFirst().getData()) {
            switched.add(ratios ? stock.getChange() : stock.getChangeRatio());
        }
        // Rows 4 to 8 must show the five type "1" stocks in the expected column.
        until("the other column", () -> switched.equals(IntStream.range(4, 9)
                .mapToObj(row -> text(list, row, R.id.price_change_ratio)).collect(Collectors.toList())));

        // real-time is on by default: a stale quote on screen gives way to the feed's
        IntradayModel.DataBean volumeLeader = (IntradayModel.DataBean) market.volumeList.get(10);
        // A price the feed will not send is written into the bound bean, and the adapter is told
        // to rebind.
        volumeLeader.setPriceNow("0.00");
        list.getAdapter().notifyDataSetChanged();
        // Waiting first for the stale text to appear makes sure the change checked next comes
        // after it, from the feed.
        until("the stale quote", () -> "0.00".equals(text(list, 10, R.id.vol_current_price)));
        until("a quote from the feed", () -> !"0.00".equals(text(list, 10, R.id.vol_current_price)));
        // The last symbol list sent over the socket must name this stock in quotes.
        assertTrue(WebSocketClient.INSTANCE.lastSymbols.contains("\"" + volumeLeader.getSymbol() + "\""));
    }

    private static String text(RecyclerView rows, int position, int id) {
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        // Gives null for a row that is not bound, so an until keeps waiting rather than failing.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Each expected string must occur after the previous match, so duplicates need separate
     * occurrences. For example, shown [A, B, A, C] with expected A, C finds A at 0 and then C at
     * 3.
     */
    private static void assertInOrder(List<String> shown, String... expected) {
        int at = 0;
        for (String s : expected) {
            int next = shown.subList(at, shown.size()).indexOf(s);
            assertTrue(s + " not in order in " + shown, next >= 0);
            at += next + 1;
        }
    }
}
