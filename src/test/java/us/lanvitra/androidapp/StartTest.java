/*
 * Runs the app from SplashActivity in Robolectric against StandInServer, started through AppHost,
 * and follows the first-run paths until MainActivity is reached. AppHost starts the server, waits
 * for the activity the code under test starts and settles pending work, and each test builds the
 * started activity itself from the captured Intent with Robolectric.buildActivity. The three tests
 * cover a fresh install that goes through the guide, an install whose permissions are all refused,
 * and an install that already holds a key.
 */
package us.lanvitra.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import com.lanvitra.util.PermissionUtils;

import standin.server.StandInServer;

import us.lanvitra.androidapp.ui.GuideActivity;
import us.lanvitra.androidapp.ui.MainActivity;
import us.lanvitra.androidapp.ui.SplashActivity;
import us.lanvitra.androidapp.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallRegistersShowsTheGuideAndOpensTheFourTabs() throws Exception {
        // Precondition: no device uuid is stored yet, so the splash must register the device.
        assertTrue(AppPreferences.getDeviceUuid() == null || AppPreferences.getDeviceUuid().isEmpty());
        AppHost.startServer();
        AppHost.prepareDevice();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash leads to the guide without any permission step being answered here.
        GuideActivity guide = AppHost.awaitGuide();
        ViewGroup points = guide.findViewById(R.id.guide_points);
        View start = guide.findViewById(R.id.guide_start);
        // The guide opens on its first point, with the start button hidden.
        assertTrue(points.getChildAt(0).isSelected());
        assertEquals(View.GONE, start.getVisibility());
        // After leaving the guide, the last point is selected and the first is not, start is
        // visible, and the returned Intent is the one MainActivity is built from.
        Intent next = AppHost.leaveGuide(guide);
        assertTrue(points.getChildAt(points.getChildCount() - 1).isSelected() && !points.getChildAt(0).isSelected());
        assertEquals(View.VISIBLE, start.getVisibility());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets the main screen's pending work run before anything is read from it.
        AppHost.settle(main);

        // Registration must have stored a non-empty key and uuid.
        assertNotNull(AppPreferences.getAccessKey());
        assertFalse(AppPreferences.getAccessKey().isEmpty());
        assertFalse(AppPreferences.getDeviceUuid().isEmpty());
        List<String> shown = AppHost.texts(main.getWindow().getDecorView());
        // Each of the four tab labels must be among the texts on screen; the failure message lists
        // what was shown.
        for (int tab : new int[]{R.string.stock, R.string.market, R.string.portfolio, R.string.myinfo}) {
            assertTrue(shown + " lacks tab " + main.getString(tab), shown.contains(main.getString(tab)));
        }
        // the version file is kept, the push id the push service gave is on the server, and the
        // real-time socket (on by default) has signed in with the key
        assertTrue(AppPreferences.getServerAppVersionInfo().contains("versionCode"));
        // The push id is sent in the background, so the test settles up to ten more times until
        // the flag shows that it was sent.
        for (int i = 0; i < 10 && !AppPreferences.isPushSendFlag(); i++) {
            AppHost.settle(main);
        }
        // What the server holds for this device, looked up by the stored key.
        Map<String, String> device = StandInServer.deviceInfo(AppPreferences.getAccessKey());
        assertEquals("MI", device.get("channelId"));
        assertEquals(AppPreferences.getPushRegId(), device.get("pushRegId"));
        // One subscription shows that the socket signed in once with the key.
        assertEquals(1, StandInServer.subscriptions().size());
    }

    @Test
    public void refusedPermissionsStillRegister() throws Exception {
        AppHost.startServer();
        // A fixed ANDROID_ID, which the test later expects to find stored as the device uuid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "77aa01");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash starts PermissionActivity; the test builds it from the Intent it was started
        // with.
        Activity ask = Robolectric.buildActivity(PermissionUtils.PermissionActivity.class,
                AppHost.awaitStarted(PermissionUtils.PermissionActivity.class, 5_000)).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // Takes the system's permission dialog off the queue of started activities, so the next
        // wait sees the activity after it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's permission dialog
        // All three permissions are asked for in one request, in this order.
        assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE), List.of(request.requestedPermissions));
        ((ActivityCompat.OnRequestPermissionsResultCallback) ask).onRequestPermissionsResult(request.requestCode,
                request.requestedPermissions, new int[]{PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED});
        // Denying all three must still lead through the guide.
        assertNotNull(AppHost.throughGuide());
        // With phone state refused, the uuid comes from ANDROID_ID.
        assertEquals("77aa01", AppPreferences.getDeviceUuid());
        assertFalse(AppPreferences.getAccessKey().isEmpty());
    }

    @Test
    public void aStoredKeyGoesStraightOn() throws Exception {
        AppHost.startServer();
        // A uuid and key are already stored, so registration is not needed.
        AppPreferences.setDeviceUuid("5f3c0a9e11d2b7aa");
        AppPreferences.setAccessKey("stored-key");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash goes straight to MainActivity, and the stored key is kept as it is.
        assertNotNull(AppHost.awaitStarted(MainActivity.class, 5_000));
        assertEquals("stored-key", AppPreferences.getAccessKey());
    }
}
