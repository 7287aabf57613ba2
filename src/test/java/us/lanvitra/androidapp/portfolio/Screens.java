/*
 * Shared steps for the watch-list tab tests: seeding the user's first list on the server, opening
 * the tab, and reading or tapping what it shows. The readers first run a fixed 1080 by 1920 layout
 * pass through rows so that recycler views hold child views; only rows that fit in that height are
 * seen. Taps either walk up to the nearest clickable ancestor or go through the tab's popup menu.
 */
package us.lanvitra.androidapp.portfolio;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.portfolio.PortfolioFragment;

/** Steps the watch-list tab tests share: the tab, its rows and menu, texts and taps. */
final class Screens {
    /**
     * Only static helpers; no instances.
     */
    private Screens() {
    }

    /** Adds the stocks to the signed-in user's own list (the first) on the server; its id. */
    static int fillFirstList(ListService lists, String securityIds) {
        // Takes the first list the server returns; a user with no lists makes get(0) throw.
        int id = lists.getLists("en").blockingFirst().getData().get(0).getListId();
        // blockingFirst waits for the server's answer, so the stocks are stored before the tab is
        // opened and loads them.
        lists.addListItems(String.valueOf(id), securityIds).blockingFirst();
        return id;
    }

    static PortfolioFragment openTab(MainActivity main) throws InterruptedException {
        // The tab is found by its visible label text and tapped through its nearest clickable
        // ancestor.
        click(find(main.getWindow().getDecorView(), main.getString(R.string.portfolio)));
        AppHost.settle(main);
        AppHost.settle(main);
        // The activity's first fragment must be the MainFragment that hosts the portfolio tab as a
        // child.
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        return home.findChildFragment(PortfolioFragment.class);
    }

    static RecyclerView rowsView(PortfolioFragment tab) {
        return tab.getView().findViewById(R.id.portfolio_rv);
    }

    /** The symbols of the rows the tab shows, in order. */
    static List<String> symbols(PortfolioFragment tab) {
        // Without this layout pass the recycler view may hold no child rows, and the loop below
        // would return an empty list.
        rows(tab.getView());
        List<String> out = new ArrayList<>();
        RecyclerView rv = rowsView(tab);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View symbol = rv.getChildAt(i).findViewById(R.id.symbol);
            // Rows without a symbol view are skipped rather than added as blanks.
            if (symbol != null) out.add(((TextView) symbol).getText().toString());
        }
        return out;
    }

    /** Opens an entry of the tab's "more" menu. */
    static void menu(PortfolioFragment tab, int entry) {
        tab.getView().findViewById(R.id.portfolio_pick).performClick();
        // The tapped button opens a popup; the application shadow's latest popup window is taken
        // as that menu.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
    }

    /** The texts shown, after a layout pass so that recycler views hold their rows. */
    static List<String> rows(View root) {
        // Exact measure specs force a 1080 by 1920 layout, so the number of rows seen depends on
        // that height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppHost.texts(root);
    }

    static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    static View find(View view, String text) {
        // Depth-first search in child order: returns the first shown TextView whose text equals
        // the given string exactly, or null when none matches.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
