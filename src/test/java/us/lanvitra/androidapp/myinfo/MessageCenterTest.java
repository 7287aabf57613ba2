/*
 * Drives the message center in Robolectric against the app's server. The messages helper signs in
 * a fresh account, creates a price alert and opens the center from the me tab menu. Each test then
 * reads rows from one tab's list and checks the server's notification history through the same API
 * client. The same tab number indexes both the center's child pages and the history query: 0 for
 * the general tab, 1 for alerts. Every click is followed by AppHost.settle, and checks read state
 * only after it.
 */
package us.lanvitra.androidapp.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static us.lanvitra.androidapp.myinfo.Screens.click;
import static us.lanvitra.androidapp.myinfo.Screens.menu;
import static us.lanvitra.androidapp.myinfo.Screens.openMeTab;
import static us.lanvitra.androidapp.myinfo.Screens.row;
import static us.lanvitra.androidapp.myinfo.Screens.shown;
import static us.lanvitra.androidapp.AppHost.texts;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.AlertService;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.NotifyService;
import us.lanvitra.androidapp.model.NotifyModel;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.myinfo.MsgCenterFragment;
import us.lanvitra.androidapp.ui.myinfo.MsgCenterListFragment;
import us.lanvitra.androidapp.view.swipelayout.SwipeLayout;

/** The message center: system and stock tabs, alert messages, opening, deleting and clearing. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    /** Signs in, sets an alert on QNTC that the current price already crosses and opens the message center. */
    private static MsgCenterFragment messages(MainActivity main, String email) throws Exception {
        AppHost.signIn(email, false);
        // blockingFirst waits for the server's reply, so the alert exists before the message
        // center is opened and loads its lists.
        ApiClient.INSTANCE.createService(AlertService.class).createAlert(1001, "0.01", null, null, null, "Once",
                "buy zone", "en", true, false, false, false).blockingFirst();
        // Menu row 1 is messages, and the cast on the next line relies on the center then being
        // the top fragment.
        menu(main, 1);
        return (MsgCenterFragment) main.getTopFragment();
    }

    private static RecyclerView list(MsgCenterFragment center, int tab) {
        // Pages are looked up by position in the child fragment manager, so tab must follow the
        // order in which the center adds its pages.
        MsgCenterListFragment page = (MsgCenterListFragment) center.getChildFragmentManager().getFragments().get(tab);
        return page.getView().findViewById(R.id.centerRv);
    }

    private static List<NotifyModel.DataBean> stored(int tab) {
        // Reads the history straight from the server, so a test can tell what was stored apart
        // from what the list shows.
        return ApiClient.INSTANCE.createService(NotifyService.class).getNotifyHistory("en", tab, null, null).blockingFirst().getData();
    }

    @Test
    public void alertMessagesOpenTheirStockAndAreMarkedRead() throws Exception {
        MainActivity main = openMeTab();
        MsgCenterFragment center = messages(main, "mia@example.com");
        // Tab 0 already holds a welcome message before any alert is looked at.
        assertTrue(texts(row(list(center, 0), 0)).contains("Welcome"));

        // Selects the alert tab by its label, after which page 1 is the list in use.
        click(main, center.getView(), "股价预警");
        RecyclerView alerts = list(center, 1);
        List<String> shown = texts(row(alerts, 0));
        // The row must carry the stock name, the condition built from the 0.01 threshold and the
        // note given to createAlert; on failure the message prints what the row actually showed.
        assertTrue(shown.toString(), shown.contains("Quantum Circuits Inc.") && shown.contains("Price above 0.01") && shown.contains("buy zone"));
        // Still unread here, so the later check shows that the tap itself marks it read.
        assertFalse(stored(1).get(0).isHas_read());

        ((SwipeLayout) row(alerts, 0).findViewById(R.id.swipe)).getSurfaceView().performClick();
        // The tap goes to the swipe layout's surface view, not the row; after settling, the server
        // has the message as read and the stock page is on top.
        AppHost.settle(main);
        assertTrue(stored(1).get(0).isHas_read());
        StockSlideFragment stock = (StockSlideFragment) main.getTopFragment();
        assertEquals("Quantum Circuits Inc.", shown(stock, R.id.toolbarTitle));
        assertEquals("QNTC", shown(stock, R.id.subTitle));
    }

    @Test
    public void messagesAreDeletedOneByOneOrByTab() throws Exception {
        MainActivity main = openMeTab();
        MsgCenterFragment center = messages(main, "max@example.com");
        click(main, center.getView(), "股价预警");
        RecyclerView alerts = list(center, 1);
        // Deletes the single alert through the row's own delete button.
        row(alerts, 0).findViewById(R.id.msg_center_list_deleteBtn).performClick();
        AppHost.settle(main);
        assertTrue(stored(1).isEmpty());
        // The server's alert history is empty, yet the adapter still holds one item without a
        // swipe view, so the list shows one non-message row in place of the deleted alert.
        assertEquals(1, alerts.getAdapter().getItemCount());
        assertNull(row(alerts, 0).findViewById(R.id.swipe));

        // Back on the tab labelled R.string.all, the toolbar's right_tv clears the whole tab, and
        // stored(0) confirms the server dropped it.
        click(main, center.getView(), main.getString(R.string.all));
        click(main, center, R.id.right_tv);
        assertTrue(stored(0).isEmpty());
    }
}
