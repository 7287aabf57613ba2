/*
 * Hosts the app's fragment UI. It loads MainFragment as the root, passing it any push message and
 * language flag from the launching intent. Push intents that arrive while it runs either open a
 * link or post a FragmentParams event that MainFragment handles. On start it requests storage
 * permission and compares the installed version code with server version info kept in
 * AppPreferences. It then offers an optional or forced update, which installs a package that is
 * already downloaded or downloads one first. Touches outside a focused EditText hide the keyboard,
 * and the back key is routed to a WebViewFragment when one is on top.
 */
package us.lanvitra.androidapp.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lanvitra.util.AppVersionInfo;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.ServerAppVersionInfo;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.params.FragmentParams;
import us.lanvitra.androidapp.permission.PermissionRequester;
import us.lanvitra.androidapp.ui.common.StockSlideFragment;
import us.lanvitra.androidapp.ui.common.WebViewFragment;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.util.FileDownloader;
import us.lanvitra.androidapp.util.PushIntentHandler;
import us.lanvitra.androidapp.util.UpdateHelper;

public class MainActivity extends BaseActivity {

    /**
     * Push message from the launch intent or the newest intent, read from the "key_message" extra
     * that SplashActivity fills; null when the intent carries none.
     */
    private MiPushMessage pushMessage;
    /**
     * When true, MainFragment starts SettingFragment once its child fragments are set up.
     */
    private boolean startLanguageFragment;

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The outside-touch test runs before normal dispatch, so the keyboard is hidden even when
        // a child view consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null)
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions take the standard Activity route, window first and then onTouchEvent,
        // without the user-interaction hook the platform runs on down events.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.bg_navigation)
                .navigationBarDarkIcon(true)
                .init();
        Intent intent = getIntent();
        if (intent != null) {
            pushMessage = (MiPushMessage) intent.getSerializableExtra("key_message");
            startLanguageFragment = intent.getBooleanExtra("startLanguageFragment",false);
        }

        // After a recreation the fragment manager has already restored MainFragment, so loading it
        // again would stack a second root.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.container, MainFragment.newInstance(pushMessage,startLanguageFragment));
        }

        requestStoragePermission();

        // 检测App版本更新
        checkAppUpdate();
    }

    private void requestStoragePermission() {
        PermissionRequester.requestStorage(new MainInitCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while a WebViewFragment is on top, so that fragment handles it and the
        // fragment stack is not popped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getTopFragment() instanceof WebViewFragment) {
                ((WebViewFragment) getTopFragment()).onBackKey();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A new intent replaces the stored push message, and setIntent below makes getIntent
            // return this latest intent.
            pushMessage = (MiPushMessage) intent.getSerializableExtra("key_message");

            if (pushMessage != null) {
                String type = pushMessage.getContent();
                // "REGULAR" pushes open their link; any other content is treated as a stock push
                // whose "intent_uri" extra holds "&"-separated key=value pairs.
                if ("REGULAR".equals(type)) {
                    PushIntentHandler.openPushLink(pushMessage, this);
                } else {
                    String xiaomiKey = (String) pushMessage.getExtra().get("intent_uri");
                    String[] split = xiaomiKey.split("&");
                    // Values are picked by position, not by key: the first pair gives the ticker
                    // id, then symbol, name and a total, so "a=7&b=X&c=Y&d=2" yields ticker id 7.
                    String tickerId = split[0].split("=")[1];
                    String symbol = split[1].split("=")[1];
                    String chineseName = split[2].split("=")[1];
                    String total = split[3].split("=")[1];

                    List<StockList.DataBean> list = new ArrayList<>();
                    list.add(new StockList.DataBean(Integer.parseInt(tickerId), symbol, chineseName));

                    // With isRoot false, MainFragment.changeStartFragment pushes the slide
                    // fragment through showFragment, so the login and buy gates are not run.
                    EventBus.getDefault().post(new FragmentParams(StockSlideFragment.newInstance(list, 0), false));
                }
            }
        }
        setIntent(intent);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }


    /**
     * Returns true only for a focused EditText touched outside its window bounds, and then also
     * clears its focus. The comparisons are strict, so edges count as outside: for a field at left
     * 10 with width 100, x = 10 or x = 110 returns true.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * When force is set there is no cancel button and back closes the activity, so the update
     * cannot be skipped. The dialog is non-cancelable in both cases, so outside taps never dismiss
     * it.
     */
    private void showUpdateDialog(boolean force) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.Tips);
        builder.content(getString(R.string.Updates_detected) + ", " + getString(R.string.Sure_update));
        builder.cancelable(false);
        builder.positiveText(getString(R.string.action_ok));
        builder.positiveColor(getResources().getColor(R.color.main_blue));

        builder.onPositive((dialog, which) -> installOrDownload(force));

        builder.keyListener((dialog, keyCode, event) -> {
            // A repeat count of 0 reacts only to the first back event of a press, not to
            // auto-repeats while the key is held.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                if (force) {
                    finish();
                    return true;
                }
            }
            return false;
        });

        if (!force) {
            builder.negativeText(getString(R.string.action_cancel));
            builder.negativeColor(getResources().getColor(R.color.main_blue));
            builder.onNegative((dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    /**
     * The server info is stored as JSON and parsed here; if parsing yields null, no dialog
     * appears. Installed 10, server 12, forced 11 gives a forced dialog; with forced 10 it is
     * optional, since 10 < 10 is false; with server 10 nothing is shown.
     */
    private void checkAppUpdate() {
        int currentVersion = AppVersionInfo.getVersionCode();
        Gson gson = new Gson();
        ServerAppVersionInfo info = gson.fromJson(AppPreferences.getServerAppVersionInfo(), ServerAppVersionInfo.class);
        if (info == null) return;
        int serverVersion = info.getVersionCode();
        int forcedVersion = info.getForceUpdateCode();

        if (currentVersion < serverVersion) {
            boolean forcedUpdate = currentVersion < forcedVersion;
            showUpdateDialog(forcedUpdate);
        }
    }

    private void downloadUpdate(boolean force) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.Downloading);
        // Uses a determinate bar with a maximum of 100; the built dialog is handed to
        // MainDownloadCallback along with this activity.
        builder.progress(false, 100);
        builder.widgetColor(getResources().getColor(R.color.main_blue));
        builder.cancelable(false);
        // The back press is consumed only when forced; in either case cancelable(false) keeps back
        // from dismissing the dialog.
        builder.keyListener((dialog, keyCode, event) -> (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && force);

        MaterialDialog dialog = builder.build();
        dialog.show();

        // The package goes to a fixed folder in external storage, which relies on the storage
        // permission requested in onCreate.
        String savePath = Environment.getExternalStorageDirectory() + "/LanviTraUS/";
        FileDownloader.getInstance().download("https://downloads.example/static/apps/app-latest.apk", savePath, new MainDownloadCallback(this, dialog));
    }

    private void installOrDownload(boolean force) {
        // A package that is already downloaded is installed straight away; on a forced update the
        // activity then finishes, so the outdated version does not keep running.
        if (UpdateHelper.isUpdateReady(this)) {
            UpdateHelper.startUpdate(this,AppVersionInfo.getVersionName());
            if (force) finish();
        } else {
            downloadUpdate(force);
        }
    }

    void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(this, "us.lanvitra.androidapp.fileprovider", file);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            if (file.exists()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
        }
        startActivity(intent);
    }
}
