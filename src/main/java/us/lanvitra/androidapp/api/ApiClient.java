package us.lanvitra.androidapp.api;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lanvitra.util.AppVersionInfo;
import com.lanvitra.util.DeviceUtil;
import com.lanvitra.util.NetworkUtil;

import d.I;
import d.L;
import d.P;

import g.v;
import g.x;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import us.lanvitra.androidapp.AppConfig;
import us.lanvitra.androidapp.MSApplication;
import us.lanvitra.androidapp.params.FlagPairParams;
import us.lanvitra.androidapp.params.ToggleParams;
import us.lanvitra.androidapp.model.SecurityModel;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * Single-instance enum holding two lazily built client stacks, one with AuthInterceptor and one
 * without it.
 */
public enum ApiClient {
    INSTANCE;

    private x retrofit;
    private x noCommonParamsRetrofit;
    private I client;
    private d.b.a_2 logging;
    private I noCommonParamsClient;
    private final String CACHE_NAME = "LanviTraUSCache";
    /**
     * Both clients share this cache directory under the external cache dir.
     */
    File cacheFile =  new File(MSApplication.getInstance().getExternalCacheDir(),CACHE_NAME);
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, a 50 MiB cap for the shared cache.
     */
    d.f_2 cache = new d.f_2(cacheFile, 50 * 1024 * 1024);

    private I buildClient() {
        // logging is shared by both builders; whichever runs first creates it.
        if (logging == null) {
            logging = new d.b.a_2();
            logging.a(d.b.a_2.a_3.BASIC);
        }
        if (client == null) {
            // Built once and reused; the timeouts are 3 s, then 10 s and 10 s.
            client = new I.a_2()
                    .b(logging)
                    .a(new CacheControlInterceptor())
                    .a(new AuthInterceptor())
                    .a(cache)
                    .a(3, TimeUnit.SECONDS)
                    .c(10, TimeUnit.SECONDS)
                    .d(10, TimeUnit.SECONDS)
                    .a();
        }
        return client;
    }

    private I buildNoCommonParamsClient() {
        if (logging == null) {
            logging = new d.b.a_2();
            logging.a(d.b.a_2.a_3.BASIC);
        }
        if (noCommonParamsClient == null) {
            // Same setup as buildClient but without AuthInterceptor, so a 403 here never calls
            // refreshSecurity; the refresh itself runs over this client and therefore cannot
            // recurse.
            noCommonParamsClient = new I.a_2()
                    .b(logging)
                    .a(new CacheControlInterceptor())
                    .a(cache)
                    .a(3, TimeUnit.SECONDS)
                    .c(10, TimeUnit.SECONDS)
                    .d(10, TimeUnit.SECONDS)
                    .a();
        }
        return noCommonParamsClient;
    }

    /**
     * Create an implementation of the API endpoints defined by the {@code service} interface.
     */
    public <T> T createService(final Class<T> service) {
        // The first call fixes the host and client; later calls only create more service
        // interfaces over the same instance.
        if (retrofit == null) {
            retrofit = new x.a_2()
                    .a(AppConfig.host)
                    .a(g.a.a.h.a())
                    .a(g.b.a.a_2.a())
                    .a(buildClient())
                    .a();
        }
        return retrofit.a(service);
    }

    public <T> T createNoCommonParamsService(final Class<T> service) {
        if (noCommonParamsRetrofit == null) {
            noCommonParamsRetrofit = new x.a_2()
                    .a(AppConfig.host)
                    .a(g.a.a.h.a())
                    .a(g.b.a.a_2.a())
                    .a(buildNoCommonParamsClient())
                    .a();
        }
        return noCommonParamsRetrofit.a(service);
    }

    /**
     * Sends device details and stores the returned secret only when the error code is "0"; any
     * other reply leaves the stored keys unchanged.
     */
    private void registerDevice(final PushApiService apiService) throws IOException {
        String devicetype = DeviceUtil.isPhone() ? "AndroidPhone" : "AndroidTablet";
        String devicenotes = Build.ID;
        String osVersion = Build.VERSION.RELEASE;
        String deviceModel = com.lanvitra.util.SystemUtil.getDeviceModel();
        String appBuildNum = AppVersionInfo.getBuildNumber();
        String appVersionNum = AppVersionInfo.getVersionNumber();
        // An empty push id is sent as null, and the channel is sent only when both it and the push
        // id are non-empty.
        String pushRegId = TextUtils.isEmpty(AppPreferences.getPushRegId()) ? null : AppPreferences.getPushRegId();
        String channelId = TextUtils.isEmpty(AppPreferences.getPushChannel()) || pushRegId == null ? null : AppPreferences.getPushChannel();
        // The UUID is saved before the call, which reads it back from preferences.
        AppPreferences.setDeviceUuid(DeviceUtil.getUuid());
        String country = MSApplication.getInstance().getResources().getConfiguration().locale.getCountry();
        String oldLocale = AppPreferences.getLastLocale();
        v<SecurityModel> response = apiService.registerDevice(devicetype, devicenotes, AppPreferences.getDeviceUuid(),
                deviceModel, appBuildNum, osVersion, appVersionNum, country, oldLocale, channelId, pushRegId).execute();
        if (response.c() && response.a() != null) {
            if (response.a().getErrorCode().equals("0")) {
                saveSecurity(response.a());
            }
        }
    }

    private void saveSecurity(SecurityModel info) {
        AppPreferences.setAccessKey(info.getSecret());
        AppPreferences.setTimestamp(info.get_timestamp());
    }

    /**
     * Blocks on the network on the caller's thread; IO failures are only printed, so the caller
     * continues with whatever key is stored.
     */
    private void refreshSecurity() {
        PushApiService securityService = INSTANCE.createNoCommonParamsService(PushApiService.class);
        // Token is hash(uuid + timestamp), then a dot, then the access key.
        String token = com.lanvitra.util.HashUtil.hash(AppPreferences.getDeviceUuid()
                + AppPreferences.getTimestamp()) + "." + AppPreferences.getAccessKey();
        if (TextUtils.isEmpty(token)) {
            try {
                registerDevice(securityService);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            v<SecurityModel> response = securityService.getSecurity(token, null, null).execute();
            if (response.c()) {
                if (response.a() != null) {
                    if (response.a().getErrorCode().equals("0")) {
                        saveSecurity(response.a());
                    }
                }
                // Error code "0003" leads to a fresh registration, as does 406 in the other
                // branch.
                if (response.a() != null) {
                    if (response.a().getErrorCode().equals("0003")) {
                        registerDevice(securityService);
                    }
                }
            } else {
                if (response.b() == 406) {
                    registerDevice(securityService);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Request Header Interceptor
     */
    class AuthInterceptor implements d.E {

        @Override
        public P a(@NonNull d.E.a_2 chain) throws IOException {
            // The access key is read at send time under "s", so a key refreshed by another request
            // is picked up.
            L request = chain.e();
            L.a_2 requestBuilder = request.f()
                    .b("s", AppPreferences.getAccessKey());

            requestBuilder.a(request.e(), request.a());
            P response = chain.a(requestBuilder.a());
            // 401 on any path but purchase/user-purchases posts FlagPairParams(false, true); on
            // that path it posts (false, false) only when logged in. The response is still
            // returned.
            if (response.c() == 401) {
                String url = response.m().g().c();
                if (!url.contains("purchase/user-purchases")) {
                    org.greenrobot.eventbus.EventBus.getDefault().a(new FlagPairParams(false, true));
                } else if (AppPreferences.isLogin()) {
                    org.greenrobot.eventbus.EventBus.getDefault().a(new FlagPairParams(false, false));
                }
            }
            if (response.c() == 402) {
                org.greenrobot.eventbus.EventBus.getDefault().a(new ToggleParams(false));
            }
            // On 403 the key is refreshed synchronously and the request rebuilt from the original
            // and sent once more; the retry's reply is returned as is, so a second 403 is not
            // retried.
            if (response.c() == 403) {
                refreshSecurity();
                L.a_2 newSecurityBuilder = request.f()
                        .b("s", AppPreferences.getAccessKey());

                newSecurityBuilder.a(request.e(), request.a());
                return chain.a(newSecurityBuilder.a());
            }
            return response;
        }
    }

    class CacheControlInterceptor implements d.E {

        @Override
        public P a(@NonNull d.E.a_2 chain) throws IOException {
            L request = chain.e();
            // Network availability is checked before and after the call, and the two checks may
            // disagree.
            if (!NetworkUtil.isNetworkAvailable()) {
                // 只使用缓存
                L.a_2 cacheBuilder = request.f().a(d.h.b);
                request = cacheBuilder.a();
            }
            P originalResponse = chain.a(request);
            if (NetworkUtil.isNetworkAvailable()) {
                // 有网络时 max-age 为 0
                int maxTime=0;
                originalResponse.i().b("Cache-Control", "public, max-age=" + maxTime).a();
            } else {
                // 没有网络时 only-if-cached
                int maxStale = 60 * 60 * 24 * 28;
                originalResponse.i()
                        .b("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .a();
            }
            return originalResponse;
        }
    }
}
