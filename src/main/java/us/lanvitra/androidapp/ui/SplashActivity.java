/*
 * Shows the splash screen and decides where to go next. If AppPreferences already holds a device
 * UUID, it opens MainActivity after a minimum display time. Otherwise it collects device details
 * and requests storage and phone permissions, leaving the result to PermissionCallback. As the
 * SecurityPresenter view, showSecurity saves the returned key data, opens GuideActivity, starts
 * the websocket when real-time mode is on and uploads the push id unless the push-send flag is
 * set. The launch intent's push message is passed to whichever screen opens.
 */
package us.lanvitra.androidapp.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvitra.util.AppVersionInfo;
import com.lanvitra.util.SystemUtil;
import com.lanvitra.util.DeviceUtils;
import com.lanvitra.util.PermissionUtils;
import com.lanvitra.util.ToastUtil;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.AppConfig;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.PushApiService;
import us.lanvitra.androidapp.c.SecurityPresenter;
import us.lanvitra.androidapp.c.SecurityView;
import us.lanvitra.androidapp.model.SecurityModel;
import us.lanvitra.androidapp.presenter.SubmitPresenter;
import us.lanvitra.androidapp.util.AppPreferences;
import us.lanvitra.androidapp.util.FileDownloader;
import us.lanvitra.androidapp.websocket.WebSocketClient;

public class SplashActivity extends BaseActivity implements SecurityPresenter {
    static final String TAG = "SplashActivity";
    String channel;
    String deviceType;
    String buildId;
    String osVersion;
    String deviceId;
    String account;
    String versionName;

    private long minDisplayMillis = 500; // 闪屏显示的最短毫秒数
    private long startTime = 0; // 开始时间

    TextView splashVersion;

    SubmitPresenter presenter;

    private MiPushMessage pushMessage;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.bg_navigation)
                .navigationBarDarkIcon(true)
                .init();
        Intent intent = getIntent();
        if (intent != null) {
            pushMessage = (MiPushMessage) intent.getSerializableExtra("key_message");
        }

        // the presenter hands itself back through setPresenter()
        new SubmitPresenter(this);
        // start() has to follow the constructor, because the presenter field is only filled by
        // that callback.
        presenter.start();

        // 记录开始时间
        startTime = SystemClock.elapsedRealtime();

        // A stored UUID means the device was set up before, so permissions and the guide are
        // skipped.
        if (TextUtils.isEmpty(AppPreferences.getDeviceUuid())) {
            initDeviceInfoAndPermissions();
        } else {
            startMainActivity(pushMessage, MainActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
        ImmersionBar.with(this).destroy();
    }

    private void initDeviceInfoAndPermissions() {
        deviceType = DeviceUtils.isPhone() ? "AndroidPhone" : "AndroidTablet";
        buildId = Build.ID;
        osVersion = Build.VERSION.RELEASE;
        deviceId = SystemUtil.getDeviceModel();
        channel = AppVersionInfo.getBuildNumber();
        versionName = AppVersionInfo.getVersionName();

        String pushChannel = null;
        // An empty stored id becomes null, and the channel is passed on only when both the channel
        // and the id are non-empty.
        String pushRegID = TextUtils.isEmpty(AppPreferences.getPushRegId()) ? null : AppPreferences.getPushRegId();
        if (!TextUtils.isEmpty(AppPreferences.getPushChannel()) && pushRegID != null)
            pushChannel = AppPreferences.getPushChannel();
        // getCountry gives only the region part of the locale, for example "US" for en_US; it goes
        // to PermissionCallback with the last stored locale.
        String language = getResources().getConfiguration().locale.getCountry();
        String lastLanguage = AppPreferences.getLastLocale();

        PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission_group.STORAGE, Manifest.permission_group.PHONE);
        permissionUtils.rationale(new PermissionRequestHandler(this));
        permissionUtils.callback(new PermissionCallback(this, language, lastLanguage, pushChannel, pushRegID));
        permissionUtils.request();
    }

    private void fetchSecurity() {
        // Sends the stored push channel and id on the io scheduler and delivers the result to
        // SplashObserver on the main thread.
        ApiClient.INSTANCE.createService(PushApiService.class)
                .registerPushId(AppPreferences.getPushChannel(), AppPreferences.getPushRegId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashObserver(this));
    }

    final void downloadVersionInfo() {
        String savePath = Environment.getExternalStorageDirectory() + "/LanviTraUS/";
        FileDownloader.getInstance().download("https://downloads.example/static/apps/app-version.json", savePath, new SplashDownloadCallback(this));
    }

    private void fetchSecurityIfNeeded() {
        // The upload runs only while the push-send flag is false.
        if (!AppPreferences.isPushSendFlag()) {
            fetchSecurity();
        }
    }

    private void saveSecurity(SecurityModel data) {
        // The account field becomes the device UUID that onCreate checks on later launches.
        AppPreferences.setDeviceUuid(account);
        AppPreferences.setAccessKey(data.getSecret());
        AppPreferences.setTimestamp(data.get_timestamp());
    }

    private void startWebSocketIfNeeded() {
        if (AppPreferences.isRealTime()) {
            WebSocketClient.INSTANCE.startRequest();
        }
    }

    private void startMainActivity(MiPushMessage mPushMessage, Class<? extends Activity> screen) {
        // With the device's key in place, XiaoMiMessageReceiver stores the push id it gets back
        // and uploads it.
        MiPushClient.registerPush(getApplicationContext(), AppConfig.miPushAppId, AppConfig.miPushAppKey);
        long currentTime = SystemClock.elapsedRealtime();
        // The remaining time is slept on a background thread so the UI thread is not blocked. For
        // example, 200 ms elapsed leads to a 300 ms sleep, while 600 ms elapsed leads to none.
        long displayTime = currentTime - startTime;
        new Thread(() -> {
            Log.d(TAG, "run: " + displayTime);
            if (minDisplayMillis >= displayTime) {
                Log.d(TAG, "run: sleep");
                SystemClock.sleep(minDisplayMillis - displayTime);
            }
            // 跳转到 MainActivity (on a fresh install, to the guide, whose button opens it)
            Intent intent = new Intent(SplashActivity.this, screen);
            intent.putExtra("key_message", mPushMessage);
            startActivity(intent);
            // Finishing removes the splash, so back from the next screen does not return to it.
            finish();
        }).start();
    }

    @Override
    public void setPresenter(SecurityView presenter) {
        this.presenter = (SubmitPresenter) presenter;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showSecurity(SecurityModel data) {
        saveSecurity(data);
        // A newly registered device goes to GuideActivity instead of MainActivity; the websocket
        // and push id upload follow.
        startMainActivity(pushMessage, GuideActivity.class);
        startWebSocketIfNeeded();
        fetchSecurityIfNeeded();
    }

}
