/*
 * Tests the app's update prompt under Robolectric. Each test sets the server's version codes as
 * system properties and starts the server. It then runs the splash, which stores the fetched
 * version file in AppPreferences, opens the main screen and inspects the latest dialog. The three
 * tests cover a newer optional version, a forced one, and an older one.
 */
package us.lanvitra.androidapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import us.lanvitra.androidapp.AppHost;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.util.AppPreferences;

/** The update check: the version file the splash fetched against the manifest's versionCode (1). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @After
    public void serverVersionBack() {
        // System properties live for the whole JVM, so both are cleared after every test to keep
        // one test's codes out of the next.
        System.clearProperty("standin.versionCode");
        System.clearProperty("standin.forceUpdateCode");
    }

    /** A fresh install with the server at the given version, then the main screen once the file is in. */
    private MainActivity startWithServerAt(int versionCode, int forceUpdateCode) throws Exception {
        // Both properties are set before the server starts and the splash runs, so the version
        // file fetched below can carry this versionCode.
        System.setProperty("standin.versionCode", String.valueOf(versionCode));
        System.setProperty("standin.forceUpdateCode", String.valueOf(forceUpdateCode));
        // The first test looks for the downloaded package under
        // Environment.getExternalStorageDirectory(), so storage is reported mounted from the
        // start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost.startServer();
        AppHost.prepareDevice();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intent = AppHost.throughGuide();
        // The fetch finishes off the test thread, so this polls up to 250 times 20 ms, about 5 s,
        // for the stored info to be non-empty. If it never arrives, the loop just ends and the
        // next assertion fails.
        for (int i = 0; i < 250 && AppPreferences.getServerAppVersionInfo().isEmpty(); i++) {
            Thread.sleep(20);
        }
        // The stored text must hold compact JSON with no space after the colon. For example,
        // startWithServerAt(2, 0) looks for "versionCode":2.
        assertTrue(AppPreferences.getServerAppVersionInfo().contains("\"versionCode\":" + versionCode));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppHost.settle(main);
        return main;
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndAcceptingInstallsItThroughTheFileProvider() throws Exception {
        // Version 2 is above the installed 1, and forced code 0 is not, so the dialog is expected
        // to keep its negative button.
        MainActivity main = startWithServerAt(2, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.Tips), dialog.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, dialog.getActionButton(DialogAction.NEGATIVE).getVisibility());

        // The package downloads in the background, so each pass runs the main looper and then
        // checks for a started activity, for up to about 5 s.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent install = null;
        for (int i = 0; i < 250 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package goes to the installer as a content URI from the app's FileProvider
        // authority, with a read grant so the receiving activity can open it.
        assertEquals("us.lanvitra.androidapp.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/app-latest.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "LanviTraUS/app-latest.apk").isFile());

        // the next start offers it again and installs the package already there, with no download
        main.finish();
        // A fresh splash. awaitStarted waits up to 5000 ms for it to start MainActivity and hands
        // back that intent.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, AppHost.awaitStarted(MainActivity.class, 5_000)).setup().get();
        AppHost.settle(again);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // This is checked right after the click with no polling, so the second install must start
        // at once from the file already saved.
        assertEquals(install.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void aVersionBelowTheForcedCodeLeavesNoWayPast() throws Exception {
        // The installed 1 is below forced code 2. The negative button is gone, and back on the
        // dialog finishes the main activity.
        MainActivity main = startWithServerAt(3, 2);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getActionButton(DialogAction.NEGATIVE).getVisibility());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void anOlderVersionShowsNothing() throws Exception {
        // Version 0 is below the installed 1, so no dialog may have been shown at all.
        startWithServerAt(0, 0);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
