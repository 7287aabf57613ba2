/*
 * Covers four rows of the settings page: the real-time switch, the cache row, the market rating
 * row and the language choice. The tests check their effects on the WebSocket feed, the cache
 * directory, started intents and the server. The settings helper opens the page from the me tab,
 * and rowOf finds rows by their text, so only the language test relies on a fixed row, row 1. That
 * test ends by building the restarted MainActivity from the intent the app started and checks that
 * it returns in the new locale, on the settings page.
 */
package us.lanvitra.androidapp.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.lanvitra.androidapp.myinfo.Screens.click;
import static us.lanvitra.androidapp.myinfo.Screens.clickRow;
import static us.lanvitra.androidapp.myinfo.Screens.find;
import static us.lanvitra.androidapp.myinfo.Screens.mainFragment;
import static us.lanvitra.androidapp.myinfo.Screens.menu;
import static us.lanvitra.androidapp.myinfo.Screens.openMeTab;
import static us.lanvitra.androidapp.myinfo.Screens.row;
import static us.lanvitra.androidapp.AppHost.texts;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.myinfo.SettingFragment;
import us.lanvitra.androidapp.ui.myinfo.SettingLanguageFragment;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.websocket.RealTimeStock;
import us.lanvitra.androidapp.websocket.WebSocketClient;

/** The settings page: the real-time switch, the cache row, rating the app and the language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static RecyclerView settings(MainActivity main) throws Exception {
        menu(main, 2);
        return ((SettingFragment) main.getTopFragment()).getView().findViewById(R.id.setting_rv);
    }

    /** The row of the settings list that shows the text. */
    private static int rowOf(RecyclerView rows, String text) {
        // Each row is laid out through row before it is searched, since a view holder exists only
        // for rows that are laid out; the error fails the test when no row matches.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (find(row(rows, i), text) != null) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void realTimeSwitchOpensAndClosesTheFeed() throws Exception {
        MainActivity main = openMeTab();
        RecyclerView rows = settings(main);
        // The switch starts checked, so the feed is expected to be open.
        SwitchCompat realTime = row(rows, rowOf(rows, main.getString(R.string.realtime))).findViewById(R.id.list_setting_switch);
        assertTrue(realTime.isChecked());
        List<String> quotes = new ArrayList<>();
        // The listener records every symbol the WebSocket client delivers; after subscribing to
        // QNTC and settling, at least one quote must have arrived.
        WebSocketClient.INSTANCE.setUpdateRealTimeDataListener((RealTimeStock quote) -> quotes.add(quote.getSymbol()));
        ArrayList<String> symbols = new ArrayList<>();
        symbols.add("QNTC");
        WebSocketClient.INSTANCE.sendMessage(symbols);
        AppHost.settle(main);
        assertTrue(quotes.contains("QNTC"));

        // Turning the switch off clears the preference; after the list is emptied, the 2.5 second
        // wait gives any quote still on its way time to arrive before the list is checked.
        realTime.performClick();
        AppHost.settle(main);
        assertFalse(AppPreferences.isRealTime());
        quotes.clear();
        Thread.sleep(2500);
        AppHost.settle(main);
        assertTrue(quotes.isEmpty());

        // Turning the switch back on brings QNTC quotes back without a new sendMessage.
        realTime.performClick();
        AppHost.settle(main);
        assertTrue(AppPreferences.isRealTime());
        assertTrue(quotes.contains("QNTC"));
    }

    @Test
    public void cacheSizeIsShownAndClearedAndRatingOpensTheMarket() throws Exception {
        MainActivity main = openMeTab();
        // A file of 3 * 1024 * 1024 zero bytes in the cache directory makes the row's second text
        // read 3.0MB.
        File cached = new File(main.getCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        RecyclerView rows = settings(main);
        int cache = rowOf(rows, main.getString(R.string.clear_cache));
        assertEquals("3.0MB", texts(row(rows, cache)).get(1));

        // Confirming the dialog's positive button deletes the file, and the size text no longer
        // ends in MB.
        clickRow(main, rows, cache);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(main);
        assertEquals(main.getString(R.string.clear_cache_result), ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertFalse(texts(row(rows, cache)).get(1).endsWith("MB"));

        int rate = rowOf(rows, main.getString(R.string.to_market));
        // While nothing resolves the market intent, the row only toasts not_find_market; once a
        // resolver is registered for the same market details address, the same tap starts that
        // intent.
        clickRow(main, rows, rate);
        assertEquals(main.getString(R.string.not_find_market), ShadowToast.getTextOfLatestToast());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + main.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "store.example.Details";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(market, store);
        clickRow(main, rows, rate);
        assertEquals(market.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void languageIsSavedOnTheServerAndMainActivityRestartsInIt() throws Exception {
        MainActivity main = openMeTab();
        // Settings row 1 is language; option 1 of its list is then saved with the toolbar's right
        // button.
        clickRow(main, settings(main), 1);
        SettingLanguageFragment language = (SettingLanguageFragment) main.getTopFragment();
        clickRow(main, language.getView().findViewById(R.id.rv_valuation), 1);
        // the toast is shown in the language the save leaves
        String saveSuccess = main.getString(R.string.save_success);
        click(main, language, R.id.tv_fragment_right);

        assertEquals(saveSuccess, ShadowToast.getTextOfLatestToast());
        // Reads the setting back over plain HTTP with the access key in the s header, apart from
        // the app's client, and expects zh_HK.
        Request saved = new Request.Builder().url(AppHost.startServer() + "user/settings?names=LANGUAGE")
                .header("s", AppPreferences.getAccessKey()).build();
        assertTrue(new OkHttpClient().newCall(saved).execute().body().string().contains("\"LANGUAGE\":{\"code\":\"zh_HK\"}"));
        // Waits up to 5000 ms for the app to start MainActivity, and expects the intent to clear
        // the task.
        Intent restart = AppHost.awaitStarted(MainActivity.class, 5_000);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Building a new activity from that intent plays the restart; it opens on settings with
        // userKey zh_HK and the HK locale.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        AppHost.settle(again);
        assertEquals("HK", again.getResources().getConfiguration().locale.getCountry());
        assertTrue(again.getTopFragment() instanceof SettingFragment);
        assertEquals("zh_HK", ((SettingFragment) again.getTopFragment()).userKey);
        // back on the main screen, the tabs speak it: the market tab's title in Traditional Chinese
        again.onBackPressed();
        AppHost.settle(again);
        assertTrue(texts(mainFragment(again).getView()).contains("市場"));
    }
}
