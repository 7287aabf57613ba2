/*
 * Exercises chart preferences reached from the settings list. Each change is checked in the
 * widgets, in AppPreferences and in the ChartSettings singleton the chart library reads; for
 * thumbnail and colour it is also checked in the server's user settings. The setting helper opens
 * settings and taps a row by position, adding the adapter's header count so callers can pass fixed
 * positions. Pattern recognition is checked first as a guest, then after signing in with the
 * second argument true, which turns the locked master switch into a working one.
 */
package us.lanvitra.androidapp.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static us.lanvitra.androidapp.myinfo.Screens.click;
import static us.lanvitra.androidapp.myinfo.Screens.clickRow;
import static us.lanvitra.androidapp.myinfo.Screens.menu;
import static us.lanvitra.androidapp.myinfo.Screens.openMeTab;
import static us.lanvitra.androidapp.myinfo.Screens.row;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.lanvitra.chartview.helper.ChartSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.model.UserSettingsModel;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.myinfo.MovingAverageFragment;
import us.lanvitra.androidapp.ui.myinfo.MovingListFragment;
import us.lanvitra.androidapp.ui.myinfo.PatternFragment;
import us.lanvitra.androidapp.ui.myinfo.SettingFragment;
import us.lanvitra.androidapp.ui.myinfo.SettingColorFragment;
import us.lanvitra.androidapp.ui.myinfo.SettingThumbnailFragment;
import us.lanvitra.androidapp.ui.myinfo.adapter.SettingAdapter;
import us.lanvitra.androidapp.util.AppPreferences;

/** Chart preferences from the settings page: patterns, moving averages, thumbnails and colours. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /** Opens the settings row at the position (without the account header: 3 pattern, 4 averages, 5 thumbnail, 6 colour). */
    private static void setting(MainActivity main, int position) throws Exception {
        menu(main, 2);
        SettingFragment settings = (SettingFragment) main.getTopFragment();
        RecyclerView rows = settings.getView().findViewById(R.id.setting_rv);
        // For example, with a header count of 1, position 3 taps adapter row 4; with a count of 0
        // it taps row 3.
        clickRow(main, rows, position + ((SettingAdapter) rows.getAdapter()).getHeaderCount());
    }

    @Test
    public void patternRecognitionIsForSubscribersOnly() throws Exception {
        MainActivity main = openMeTab();
        setting(main, 3);
        PatternFragment pattern = (PatternFragment) main.getTopFragment();
        SwitchCompat master = pattern.getView().findViewById(R.id.pattern_switch);
        // As a guest the switch is off and cannot be clicked, and tapping the display row only
        // shows the vip_only_fuction toast.
        assertFalse(master.isChecked());
        assertFalse(master.isClickable());
        click(main, pattern, R.id.pattern_display_pattern);
        assertEquals(main.getString(R.string.vip_only_fuction), ShadowToast.getTextOfLatestToast());

        // Two backs leave the pattern page and settings, which returns to the me tab so setting
        // can reopen the menu after sign-in.
        main.onBackPressed();
        main.onBackPressed();
        AppHost.signIn("pat@example.com", true);
        setting(main, 3);
        pattern = (PatternFragment) main.getTopFragment();
        master = pattern.getView().findViewById(R.id.pattern_switch);
        SwitchCompat areas = pattern.getView().findViewById(R.id.pattern_area_switch);
        // a subscriber's pattern display is on unless switched off
        assertTrue(master.isClickable());
        assertTrue(master.isChecked());
        assertTrue(areas.isChecked());
        // Turning the master switch off clears both AppPreferences and ChartSettings, and also
        // unchecks the area switch and locks it.
        click(main, pattern, R.id.pattern_switch);
        assertFalse(AppPreferences.isPatternEnabled());
        assertFalse(ChartSettings.getInstance().isPatternCognitionEnabled());
        assertFalse(areas.isChecked());
        assertFalse(areas.isClickable());
        // Turning the master switch on again sets both stores and leaves the area switch checked
        // and clickable.
        click(main, pattern, R.id.pattern_switch);
        assertTrue(AppPreferences.isPatternEnabled());
        assertTrue(ChartSettings.getInstance().isPatternCognitionEnabled());
        assertTrue(areas.isClickable());
        assertTrue(areas.isChecked());
        // The area switch by itself turns off tight-area display in ChartSettings.
        click(main, pattern, R.id.pattern_area_switch);
        assertFalse(ChartSettings.getInstance().isDisplayTightAreas());
    }

    @Test
    public void movingAveragesAreListedEditedAndValidated() throws Exception {
        MainActivity main = openMeTab();
        setting(main, 4);
        MovingAverageFragment averages = (MovingAverageFragment) main.getTopFragment();
        // Settles before reading the child fragment manager, whose first page is the list checked
        // below.
        AppHost.settle(main);
        MovingListFragment daily = (MovingListFragment) averages.getChildFragmentManager().getFragments().get(0);
        RecyclerView lines = daily.getView().findViewById(R.id.moving_average_list_rv);
        // The first list has four lines, and its first line starts at 50.
        assertEquals(4, lines.getAdapter().getItemCount());
        EditText first = row(lines, 0).findViewById(R.id.list_moving_list_line_value);
        assertEquals("50", first.getText().toString());

        // Both 0 and 201 are refused with avg_line_200, and ChartSettings still returns 50 for (0,
        // 1) afterwards, so a refused save changes nothing.
        first.setText("0");
        click(main, daily, R.id.save);
        assertEquals(main.getString(R.string.avg_line_200), ShadowToast.getTextOfLatestToast());
        first.setText("201");
        click(main, daily, R.id.save);
        assertEquals(main.getString(R.string.avg_line_200), ShadowToast.getTextOfLatestToast());
        assertEquals(50, ChartSettings.getInstance().getMovingAverageValue(0, 1));

        // An accepted value reaches ChartSettings at once.
        first.setText("30");
        click(main, daily, R.id.save);
        assertEquals(main.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(30, ChartSettings.getInstance().getMovingAverageValue(0, 1));

        // Reset brings back 50 both in ChartSettings and in the edit field, which is read again
        // from the list's row.
        click(main, daily, R.id.reset);
        assertEquals(main.getString(R.string.restore_defalut_success), ShadowToast.getTextOfLatestToast());
        assertEquals(50, ChartSettings.getInstance().getMovingAverageValue(0, 1));
        assertEquals("50", ((EditText) row(lines, 0).findViewById(R.id.list_moving_list_line_value)).getText().toString());
    }

    @Test
    public void thumbnailFrequencyAndColourSchemeAreSavedOnTheServer() throws Exception {
        MainActivity main = openMeTab();
        // Signs in, so the choices below are also stored on the server and can be read back
        // through GroupApi at the end.
        AppHost.signIn("tom@example.com", false);
        setting(main, 5);
        SettingThumbnailFragment thumbnail = (SettingThumbnailFragment) main.getTopFragment();
        // Picks row 1 of the frequency list and saves it with the toolbar's right button;
        // AppPreferences keeps 1 and the page closes back to settings.
        clickRow(main, thumbnail.getView().findViewById(R.id.rv_valuation), 1);
        click(main, thumbnail, R.id.tv_fragment_right);
        assertEquals(main.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppPreferences.getLastChartThumbnailFreq());
        assertTrue(main.getTopFragment() instanceof SettingFragment);

        // Written as colour position 6 plus one header row, added by hand because setting would go
        // through the me tab menu; this assumes one header while signed in.
        clickRow(main, ((SettingFragment) main.getTopFragment()).getView().findViewById(R.id.setting_rv), 6 + 1);
        SettingColorFragment colour = (SettingColorFragment) main.getTopFragment();
        clickRow(main, colour.getView().findViewById(R.id.color_rv), 1);
        click(main, colour, R.id.right_tv);
        assertEquals(1, ChartSettings.getInstance().getChartColorMode());

        // The server reports Weekly and ONEIL, the codes behind row 1 of each list picked above.
        UserSettingsModel.ValuesBean saved = ApiClient.INSTANCE.createService(GroupApi.class)
                .getUserSettings("ThumbnailType,ThumbnailColor").blockingFirst().getValues();
        assertEquals("Weekly", saved.getThumbnailType().getCode());
        assertEquals("ONEIL", saved.getThumbnailColor().getCode());
    }
}
