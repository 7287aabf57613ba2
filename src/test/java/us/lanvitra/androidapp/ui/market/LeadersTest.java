/*
 * Tests the top-performer and volume-leader lists opened from the overview. Both must page from 20
 * rows to the full count when scrolled to row 19. The performers must sort both ways and switch
 * columns, and the volume leaders' first five must match the server. Finally, with the server
 * stopped, the performers' spinner must end.
 */
package us.lanvitra.androidapp.ui.market;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import standin.server.StandInServer;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.IntradayModel;

/** Top performers and volume leaders: paged lists over the whole market. */
@RunWith(RobolectricTestRunner.class)
public class LeadersTest extends MarketScreens {
    @Test
    public void topPerformersAndVolumeLeadersPageThroughTheMarket() throws Exception {
        MarketFragment market = openMarket(false);
        RecyclerView list = market.getView().findViewById(R.id.market_vol_rv);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.performer_more).performClick();
        PerformerFragment performers = top(PerformerFragment.class);
        RecyclerView rows = performers.getView().findViewById(R.id.performerRv);
        // One request of up to 100 rows gives the count the paged list should reach.
        int all = trend.getStocksIntradayList("1", "1", 100, 0, lang).execute().body().getData().size();
        // The list starts with 20 rows. Scrolling to the last of them loads the rest, which the
        // test expects in one further page.
        until("the first page", () -> rows.getAdapter().getItemCount() == 20);
        rows.scrollToPosition(19);
        until("the next page", () -> rows.getAdapter().getItemCount() == all);
        rows.scrollToPosition(0);
        // After scrolling back up, row 0 must be bound before the column is read from the top.
        until("the top", () -> rows.findViewHolderForAdapterPosition(0) != null);
        List<String> ratios = column(rows, R.id.price_change_ration);
        assertSorted(ratios, "1".equals(PerformerFragment.sortOrder));
        String firstSymbol = column(rows, R.id.stock_sub_name).get(0);

        performers.getView().findViewById(R.id.performerChangeRatioArrow).performClick();
        until("the other order", () -> !firstSymbol.equals(column(rows, R.id.stock_sub_name).get(0)));
        assertSorted(column(rows, R.id.price_change_ration), "1".equals(PerformerFragment.sortOrder));

        // tapping the change cell switches the column (its heading names it) to the other measure
        switchColumn(rows, R.id.price_change_ration, performers.getView().findViewById(R.id.performerChangeRatioName), R.string.performer_up);

        main.onBackPressed();
        until("the market again", () -> market.isSupportVisible());
        list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.vol_more).performClick();
        VolFragment volume = top(VolFragment.class);
        RecyclerView volRows = volume.getView().findViewById(R.id.volRv);
        until("the first page", () -> volRows.getAdapter().getItemCount() == 20);
        // The five volume leaders are asked for with the fragment's current order and compared
        // with the first five rows on screen.
        List<String> leaders = trend.getStocksIntradayList("2", VolFragment.sortOrder, 5, 0, lang).execute().body().getData()
                .stream().map(IntradayModel.DataBean::getSymbol).collect(Collectors.toList());
        assertEquals(leaders, column(volRows, R.id.vol_sub_name).subList(0, 5));
        volRows.scrollToPosition(19);
        // The count from the performers' list is reused, so both lists are expected to have the
        // same length.
        until("the next page", () -> volRows.getAdapter().getItemCount() == all);

        // opened while the server is down, the list stops its spinner once the load has failed
        main.onBackPressed();
        until("the market again", () -> market.isSupportVisible());
        // With the server stopped, the performers screen is opened again so that its first load
        // fails.
        StandInServer.stop();
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.performer_more).performClick();
        PerformerFragment offline = top(PerformerFragment.class);
        until("the spinner to stop", () -> !offline.performerSrf.isRefreshing());
    }
}
