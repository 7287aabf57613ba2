package us.lanvitra.androidapp.myinfo;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.myinfo.MyInfoFragment;

/** The steps the me tab's tests share: reading and touching what a screen shows. */
final class Screens {
    private Screens() {
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = find(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing the text (or its first clickable parent) under root. */
    static void click(MainActivity main, View root, String text) throws Exception {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle(main);
    }

    static void click(MainActivity main, String text) throws Exception {
        click(main, main.getWindow().getDecorView(), text);
    }

    static void click(MainActivity main, Fragment page, int id) throws Exception {
        page.getView().findViewById(id).performClick();
        AppHost.settle(main);
    }

    static void type(Fragment page, int id, String text) {
        ((EditText) page.getView().findViewById(id)).setText(text);
    }

    static String shown(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** Picks the item at index in the dialog on top. */
    static void pick(MainActivity main, int index) throws Exception {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        AppHost.settle(main);
    }

    /** Lays the list out tall enough for all its rows and returns the row at the adapter position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(MainActivity main, RecyclerView list, int position) throws Exception {
        row(list, position).performClick();
        AppHost.settle(main);
    }

    static MainFragment mainFragment(MainActivity main) {
        return main.findFragment(MainFragment.class);
    }

    static MyInfoFragment me(MainActivity main) {
        return mainFragment(main).findChildFragment(MyInfoFragment.class);
    }

    /**
     * Launches the app and opens its me tab as a guest: the server keeps one device for every test
     * of a class (the same device id), so a login an earlier test left there is ended first.
     */
    static MainActivity openMeTab() throws Exception {
        MainActivity main = AppHost.launch();
        ApiClient.INSTANCE.createService(GroupApi.class).fetch().blockingFirst();
        me(main).refreshData();
        AppHost.settle(main);
        click(main, main.getString(R.string.myinfo));
        return main;
    }

    /** The me tab's menu row: 0 change plan, 1 messages, 2 settings. */
    static void menu(MainActivity main, int position) throws Exception {
        clickRow(main, me(main).getView().findViewById(R.id.myinfoRv), position);
    }
}
