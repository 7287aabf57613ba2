package us.lanvitra.androidapp.detail;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.StockItemFragment;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.market.MarketFragment;
import us.lanvitra.androidapp.websocket.WebSocketClient;

/** The way these tests reach a stock's detail: the market tab's price-change leaders, as a user taps them. */
final class Detail {
    private Detail() {
    }

    /** Opens the detail pager on the second of the market's five price-change leaders. */
    static StockSlideFragment open(MainActivity main) throws InterruptedException {
        MainFragment home = main.findFragment(MainFragment.class);
        ViewGroup tabs = home.getView().findViewById(R.id.tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        AppHost.settle(main);
        // The market subscribes its rows and takes the live feed a second after its data came;
        // a user taps after that.
        RecyclerView leaders = home.findChildFragment(MarketFragment.class).getView().findViewById(R.id.market_vol_rv);
        for (int i = 0; i < 15 && !subscribed(row(leaders, 5)); i++) {
            AppHost.settle(main);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        AppHost.settle(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        row(leaders, 5).performClick();
        AppHost.settle(main);
        return (StockSlideFragment) main.getTopFragment();
    }

    /** Whether the market has subscribed this row's stock (rows sit after the indexes, at 1 and up). */
    private static boolean subscribed(View row) {
        for (String text : AppHost.texts(row)) {
            Integer position = WebSocketClient.INSTANCE.symbolPositionMap.get(text);
            if (position != null && position > 0) {
                return true;
            }
        }
        return false;
    }

    /** The stock page the pager shows. */
    static StockItemFragment page(StockSlideFragment slide) {
        for (Fragment f : slide.getChildFragmentManager().getFragments()) {
            if (f instanceof StockItemFragment && f.getUserVisibleHint()) {
                return (StockItemFragment) f;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The shown child page of a stock page (its bottom tabs). */
    static Fragment tab(StockItemFragment page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
