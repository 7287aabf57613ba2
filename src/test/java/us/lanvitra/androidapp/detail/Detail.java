package us.lanvitra.androidapp.detail;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.common.StockItemFragment;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.market.MarketFragment;

/** The way these tests reach a stock's detail: the market tab's price-change leaders, as a user taps them. */
final class Detail {
    private Detail() {
    }

    /** Opens the detail pager on the second of the market's five price-change leaders. */
    static StockSlideFragment open(MainActivity main) throws InterruptedException {
        MainFragment home = main.findFragment(MainFragment.class);
        ViewGroup tabs = home.getView().findViewById(R.id.tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // the market subscribes its rows and takes the live feed a second after its data came
        for (int i = 0; i < 3; i++) {
            AppHost.settle(main);
        }
        RecyclerView leaders = home.findChildFragment(MarketFragment.class).getView().findViewById(R.id.market_vol_rv);
        row(leaders, 5).performClick();
        AppHost.settle(main);
        return (StockSlideFragment) main.getTopFragment();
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

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
