package us.lanvitra.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.SplashActivity;
import us.lanvitra.androidapp.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void freshInstallRegistersAndOpensTheFourTabs() throws Exception {
        assertTrue(AppPreferences.getDeviceUuid() == null || AppPreferences.getDeviceUuid().isEmpty());
        MainActivity main = AppHost.launch();

        assertNotNull(AppPreferences.getAccessKey());
        assertFalse(AppPreferences.getAccessKey().isEmpty());
        assertFalse(AppPreferences.getDeviceUuid().isEmpty());
        List<String> shown = texts(main.getWindow().getDecorView(), new ArrayList<>());
        for (int tab : new int[]{R.string.stock, R.string.market, R.string.portfolio, R.string.myinfo}) {
            assertTrue(shown + " lacks tab " + main.getString(tab), shown.contains(main.getString(tab)));
        }
    }

    @Test
    public void aStoredKeyGoesStraightOn() throws Exception {
        AppHost.startServer();
        AppPreferences.setDeviceUuid("5f3c0a9e11d2b7aa");
        AppPreferences.setAccessKey("stored-key");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(AppHost.awaitStarted(MainActivity.class, 5_000));
        assertEquals("stored-key", AppPreferences.getAccessKey());
    }
}
