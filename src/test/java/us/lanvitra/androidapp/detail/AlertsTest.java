/*
 * Exercises the price-alert screens reached from a stock's detail page: listing, adding, editing,
 * deleting and refusing bad input. Each test signs in through AppHost, opens the detail page
 * through Detail, and taps the alert icon to reach AssessAlertFragment, whose child fragments hold
 * the all, triggered and untriggered lists. The screen is checked against what AlertService
 * returns for the stock, read directly with a blocking call, so the server and the lists must
 * agree after every action.
 */
package us.lanvitra.androidapp.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.AlertService;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.model.AlertModel;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.common.AddAlertFragment;
import us.lanvitra.androidapp.ui.common.AssessAlertFragment;
import us.lanvitra.androidapp.ui.common.StockItemFragment;

/** Price alerts on a stock, from the alert icon of the detail header. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    /**
     * Cast so the top of the activity's stack can be used as a support Fragment.
     */
    private static Fragment top(MainActivity main) {
        return (Fragment) main.getTopFragment();
    }

    /** The alert list of the stock the detail opens on; returns the stock's id. */
    private static int openAlerts(MainActivity main, String email) throws InterruptedException {
        AppHost.signIn(email, false);
        StockItemFragment page = Detail.page(Detail.open(main));
        // The alert icon is on the detail page's tab; settling lets the fragment transaction run.
        Detail.tab(page).getView().findViewById(R.id.assess_alert_img).performClick();
        AppHost.settle(main);
        assertTrue(main.getTopFragment() instanceof AssessAlertFragment);
        // The alert page's title must be the stock name the detail page was opened with.
        assertEquals(page.getArguments().getString("args_stock_name"), Detail.text(top(main).getView(), R.id.title_arrow_title));
        // The id is returned so tests can read the server's alerts for this stock.
        return page.getArguments().getInt("args_securityid");
    }

    private static List<AlertModel.DataBean> saved(int securityId) {
        // Reads the stored alerts straight from the server, bypassing the screen; blockingFirst
        // waits for the first emission.
        return ApiClient.INSTANCE.createService(AlertService.class).getAlert(String.valueOf(securityId), null).blockingFirst().getData();
    }

    /**
     * Enters a value and turns on the switch that belongs to the same field.
     */
    private static void fill(View form, int field, int toggle, String value) {
        ((EditText) form.findViewById(field)).setText(value);
        ((CompoundButton) form.findViewById(toggle)).setChecked(true);
    }

    /** Rows of the all, triggered and untriggered pages. */
    private static int rows(Fragment alerts, int page) {
        // Child fragments are indexed 0 all, 1 triggered, 2 untriggered, as rows' comment states.
        RecyclerView list = alerts.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.alert_list_rv);
        List<?> data = alerts.getChildFragmentManager().getFragments().get(page).getArguments().getParcelableArrayList("args_alert_list");
        // A page whose argument list is empty counts 0, whatever the adapter's item count is.
        return data.isEmpty() ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void alertsAreListedAddedEditedAndDeleted() throws Exception {
        MainActivity main = AppHost.launch();
        int id = openAlerts(main, "alerts@example.com");
        Fragment alerts = top(main);
        // A new user has no alerts for the stock.
        assertEquals(0, rows(alerts, 0));

        alerts.getView().findViewById(R.id.title_arrow_add_iv).performClick();
        AppHost.settle(main);
        View form = top(main).getView();
        // The current price shown on the form, used to pick targets on the right side of it.
        double price = Double.parseDouble(Detail.text(form, R.id.add_alert_price));
        // The sign of the day's change decides which ratio is filled: up ratio when it starts with
        // +, down ratio otherwise.
        boolean rising = Detail.text(form, R.id.add_alert_price_up_ratio).startsWith("+");
        // Upper target at 1.5 times the price, for example 10.00 gives 15.00.
        fill(form, R.id.et_price_up, R.id.switch_price_up, String.format("%.2f", price * 1.5));
        // A small ratio of 0.01 on the side the stock is moving.
        fill(form, rising ? R.id.et_up_ratio : R.id.et_down_ratio, rising ? R.id.switch_up_ratio : R.id.switch_down_ratio, "0.01");
        ((CompoundButton) form.findViewById(R.id.rb_once)).setChecked(true);
        ((EditText) form.findViewById(R.id.remark_edit)).setText("watch it");
        // right_tv saves the form.
        form.findViewById(R.id.right_tv).performClick();
        AppHost.settle(main);

        // Saving returns to the alert page, which now shows two rows in all and one each in
        // triggered and untriggered.
        assertTrue(main.getTopFragment() instanceof AssessAlertFragment);
        assertEquals(2, rows(alerts, 0));
        assertEquals(1, rows(alerts, 1));
        assertEquals(1, rows(alerts, 2));
        // The server holds the same two alerts.
        List<AlertModel.DataBean> all = saved(id);
        assertEquals(2, all.size());
        // The first stored alert carries the chosen frequency and remark.
        assertEquals("Once", all.get(0).getFreq());
        assertEquals("watch it", all.get(0).getNote());
        View row = Detail.row(alerts.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.alert_list_rv), 0);
        // The first row on screen shows the remark.
        assertTrue(AppHost.texts(row).contains("watch it"));

        // The edit icon on that row opens AddAlertFragment with the saved values.
        row.findViewById(R.id.iv_update).performClick();
        AppHost.settle(main);
        form = top(main).getView();
        assertTrue(top(main) instanceof AddAlertFragment);
        // The form is filled from the alert: the same formatted upper target and remark.
        assertEquals(String.format("%.2f", price * 1.5), ((EditText) form.findViewById(R.id.et_price_up)).getText().toString());
        assertEquals("watch it", ((EditText) form.findViewById(R.id.remark_edit)).getText().toString());
        // New upper target at twice the price, for example 10.00 gives 20.00.
        fill(form, R.id.et_price_up, R.id.switch_price_up, String.format("%.2f", price * 2));
        ((CompoundButton) form.findViewById(R.id.rb_daily)).setChecked(true);
        ((EditText) form.findViewById(R.id.remark_edit)).setText("watch it closely");
        form.findViewById(R.id.right_tv).performClick();
        AppHost.settle(main);
        // Editing keeps two alerts on the server and does not add a third.
        all = saved(id);
        assertEquals(2, all.size());
        // The expected stored order puts the new frequency on the first alert and the new note on
        // the second.
        assertEquals("Daily", all.get(0).getFreq());
        assertEquals("watch it closely", all.get(1).getNote());
        assertTrue(AppHost.texts(Detail.row(alerts.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.alert_list_rv), 0)).contains("watch it closely"));

        RecyclerView list = alerts.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.alert_list_rv);
        // The first row's delete item removes that alert.
        Detail.row(list, 0).findViewById(R.id.menu_delete).performClick();
        AppHost.settle(main);
        // One row is left on screen and one alert on the server.
        assertEquals(1, rows(alerts, 0));
        assertEquals(1, saved(id).size());
    }

    @Test
    public void emptyOrWrongSidedValuesAreRefused() throws Exception {
        MainActivity main = AppHost.launch();
        int id = openAlerts(main, "careful@example.com");
        top(main).getView().findViewById(R.id.title_arrow_add_iv).performClick();
        AppHost.settle(main);
        Fragment add = top(main);
        View form = add.getView();
        double price = Double.parseDouble(Detail.text(form, R.id.add_alert_price));

        // Saving with no switch on is refused with a toast.
        form.findViewById(R.id.right_tv).performClick();
        assertEquals(main.getString(R.string.must_choice_one), ShadowToast.getTextOfLatestToast());

        ((CompoundButton) form.findViewById(R.id.switch_down_ratio)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_up_ratio)).setText("3");
        // The down-ratio switch is on but only the up-ratio field has text, so the tip popup asks
        // for input.
        form.findViewById(R.id.right_tv).performClick();
        assertEquals(main.getString(R.string.input_tip), tip());
        ((CompoundButton) form.findViewById(R.id.switch_down_ratio)).setChecked(false);

        // An upper target at half the price is refused, for example 5.00 when the price is 10.00.
        fill(form, R.id.et_price_up, R.id.switch_price_up, String.format("%.2f", price * 0.5));
        form.findViewById(R.id.right_tv).performClick();
        assertEquals(main.getString(R.string.price_up_less), tip());
        ((CompoundButton) form.findViewById(R.id.switch_price_up)).setChecked(false);

        // A lower target at 1.5 times the price is refused, for example 15.00 when the price is
        // 10.00.
        fill(form, R.id.et_price_down, R.id.switch_price_down, String.format("%.2f", price * 1.5));
        form.findViewById(R.id.right_tv).performClick();
        assertEquals(main.getString(R.string.price_down_large), tip());
        AppHost.settle(main);

        // After every refusal the add form stays on top and nothing reaches the server.
        assertTrue(top(main) == add);
        assertTrue(saved(id).isEmpty());
    }

    private static String tip() {
        // The tip is shown in a popup, so its text is read from the latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A missing popup fails here instead of with a NullPointerException.
        assertFalse(popup == null);
        return Detail.text(popup.getContentView(), R.id.tipTv);
    }
}
