/*
 * Holds two lazily built Retrofit stacks against AppConfig.host in a single enum instance. They
 * share one 50 MiB disk cache and one logging interceptor. createService uses a client whose
 * AuthInterceptor puts the stored access key in header "s"; createNoCommonParamsService leaves
 * that interceptor out. When the authenticated client gets a 403, AuthInterceptor calls
 * refreshSecurity, which uses the plain client to fetch or register a key in AppPreferences, then
 * repeats the request once with the new key. A 401 or 402 is posted on the default EventBus, and
 * the response is passed through unchanged.
 */
package us.lanvitra.androidapp.api;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lanvitra.util.AppVersionInfo;
import com.lanvitra.util.DeviceUtils;
import com.lanvitra.util.NetworkUtil;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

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
 * The single constant makes these clients process-wide. Every field initializer below runs when
 * INSTANCE is first touched, so MSApplication.getInstance() must already be available at that
 * moment for the cache directory lookup.
 */
public enum ApiClient {
    INSTANCE;

    /**
     * Built on the first createService call and reused after that. AppConfig.host is read only at
     * that build, so a later change to the host does not reach this instance.
     */
    private Retrofit retrofit;
    /**
     * Counterpart of retrofit without AuthInterceptor. refreshSecurity uses it so its key-refresh
     * calls do not pass back through the interceptor that triggered them.
     */
    private Retrofit noCommonParamsRetrofit;
    private OkHttpClient client;
    /**
     * Shared by both clients and created by whichever builder runs first. It is registered as a
     * network interceptor, so it logs only exchanges that reach the network and not answers served
     * from the cache.
     */
    private HttpLoggingInterceptor logging;
    private OkHttpClient noCommonParamsClient;
    private final String CACHE_NAME = "LanviTraUSCache";
    File cacheFile =  new File(MSApplication.getInstance().getExternalCacheDir(),CACHE_NAME);
    /**
     * The limit is 50 * 1024 * 1024 = 52,428,800 bytes. Both clients point at this same Cache
     * object, so they read and write one directory.
     */
    Cache cache = new Cache(cacheFile, 50 * 1024 * 1024);

    private OkHttpClient buildClient() {
        if (logging == null) {
            logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }
        // Application interceptors run in the order they are added. CacheControlInterceptor
        // therefore sees the request first, and AuthInterceptor receives its possibly cache-forced
        // version. Connect timeout is 3 s; reads and writes get 10 s.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(logging)
                    .addInterceptor(new CacheControlInterceptor())
                    .addInterceptor(new AuthInterceptor())
                    .cache(cache)
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private OkHttpClient buildNoCommonParamsClient() {
        if (logging == null) {
            logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }
        // Same settings as buildClient minus AuthInterceptor. Requests carry no "s" header, and a
        // 403 comes back to the caller untouched.
        if (noCommonParamsClient == null) {
            noCommonParamsClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(logging)
                    .addInterceptor(new CacheControlInterceptor())
                    .cache(cache)
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return noCommonParamsClient;
    }

    /**
     * Create an implementation of the API endpoints defined by the {@code service} interface.
     */
    public <T> T createService(final Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.host)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(buildClient())
                    .build();
        }
        // Each call returns a new proxy, but all proxies share the one Retrofit and OkHttp client,
        // so the connection pool and cache are shared as well.
        return retrofit.create(service);
    }

    public <T> T createNoCommonParamsService(final Class<T> service) {
        if (noCommonParamsRetrofit == null) {
            noCommonParamsRetrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.host)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(buildNoCommonParamsClient())
                    .build();
        }
        return noCommonParamsRetrofit.create(service);
    }

    /**
     * Runs synchronously through execute() and blocks the calling thread, which in this file is
     * the interceptor thread during a 403 retry. An empty push registration id becomes null, and
     * then the channel is forced to null too, so the channel is sent only alongside a registration
     * id. The device uuid is written to preferences first and read back for the request. Only an
     * HTTP success whose body carries error code "0" stores new credentials; any other outcome
     * leaves preferences unchanged.
     */
    private void registerDevice(final PushApiService apiService) throws IOException {
        String devicetype = DeviceUtils.isPhone() ? "AndroidPhone" : "AndroidTablet";
        String devicenotes = Build.ID;
        String osVersion = Build.VERSION.RELEASE;
        String deviceModel = com.lanvitra.util.SystemUtil.getDeviceModel();
        String appBuildNum = AppVersionInfo.getBuildNumber();
        String appVersionNum = AppVersionInfo.getVersionName();
        String pushRegId = TextUtils.isEmpty(AppPreferences.getPushRegId()) ? null : AppPreferences.getPushRegId();
        String channelId = TextUtils.isEmpty(AppPreferences.getPushChannel()) || pushRegId == null ? null : AppPreferences.getPushChannel();
        AppPreferences.setDeviceUuid(DeviceUtils.getDeviceId());
        String country = MSApplication.getInstance().getResources().getConfiguration().locale.getCountry();
        String oldLocale = AppPreferences.getLastLocale();
        Response<SecurityModel> response = apiService.registerDevice(devicetype, devicenotes, AppPreferences.getDeviceUuid(),
                deviceModel, appBuildNum, osVersion, appVersionNum, country, oldLocale, channelId, pushRegId).execute();
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().getErrorCode().equals("0")) {
                saveSecurity(response.body());
            }
        }
    }

    /**
     * The secret becomes the access key that AuthInterceptor sends in header "s". The timestamp is
     * kept so refreshSecurity can build its next token.
     */
    private void saveSecurity(SecurityModel info) {
        AppPreferences.setAccessKey(info.getSecret());
        AppPreferences.setTimestamp(info.get_timestamp());
    }

    /**
     * The token is hash(deviceUuid + timestamp) + "." + accessKey; for uuid "u1", timestamp "t9"
     * and key "k" it is hash("u1t9") followed by ".k". Error code "0" saves the returned key,
     * while error code "0003" or HTTP 406 triggers a fresh registration. An IOException is printed
     * and swallowed, so the caller's retry goes ahead with whatever key is stored by then.
     */
    private void refreshSecurity() {
        PushApiService securityService = INSTANCE.createNoCommonParamsService(PushApiService.class);
        String token = com.lanvitra.util.HashUtil.hash(AppPreferences.getDeviceUuid()
                + AppPreferences.getTimestamp()) + "." + AppPreferences.getAccessKey();
        // With no key stored there is nothing to refresh, so the device registers instead and the
        // token built above goes unused.
        if (TextUtils.isEmpty(AppPreferences.getAccessKey())) {
            try {
                registerDevice(securityService);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            Response<SecurityModel> response = securityService.getSecurity(token, null, null).execute();
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    if (response.body().getErrorCode().equals("0")) {
                        saveSecurity(response.body());
                    }
                }
                if (response.body() != null) {
                    if (response.body().getErrorCode().equals("0003")) {
                        registerDevice(securityService);
                    }
                }
            } else {
                if (response.code() == 406) {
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
    class AuthInterceptor implements Interceptor {

        /**
         * Sets header "s" on every request, replacing any earlier value. On a 401 outside
         * purchase/user-purchases it always posts FlagPairParams(false, true); on that path it
         * posts FlagPairParams(false, false) only if the user is logged in. A 402 posts
         * ToggleParams(false). In all these cases the response itself is still returned to the
         * caller.
         */
        @Override
        public okhttp3.Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder()
                    .header("s", AppPreferences.getAccessKey());

            requestBuilder.method(request.method(), request.body());
            okhttp3.Response response = chain.proceed(requestBuilder.build());
            if (response.code() == 401) {
                String url = response.request().url().toString();
                if (!url.contains("purchase/user-purchases")) {
                    EventBus.getDefault().post(new FlagPairParams(false, true));
                } else if (AppPreferences.isLogin()) {
                    EventBus.getDefault().post(new FlagPairParams(false, false));
                }
            }
            if (response.code() == 402) {
                EventBus.getDefault().post(new ToggleParams(false));
            }
            // The first response is closed before proceeding again so its body and connection are
            // released. The retry is rebuilt from the original request with the refreshed key and
            // returned without checking its status, so a second 403 ends here instead of looping.
            if (response.code() == 403) {
                response.close();
                refreshSecurity();
                Request.Builder newSecurityBuilder = request.newBuilder()
                        .header("s", AppPreferences.getAccessKey());

                newSecurityBuilder.method(request.method(), request.body());
                return chain.proceed(newSecurityBuilder.build());
            }
            return response;
        }
    }

    class CacheControlInterceptor implements Interceptor {

        @Override
        public okhttp3.Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Without a network, FORCE_CACHE makes OkHttp answer only from the cache. If nothing
            // is cached, OkHttp returns a 504 response and does not touch the network.
            if (!NetworkUtil.isNetworkAvailable()) {
                // 只使用缓存
                Request.Builder cacheBuilder = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE);
                request = cacheBuilder.build();
            }
            okhttp3.Response originalResponse = chain.proceed(request);
            if (NetworkUtil.isNetworkAvailable()) {
                // 有网络时 max-age 为 0
                int maxTime=0;
                originalResponse.newBuilder().header("Cache-Control", "public, max-age=" + maxTime).build();
            } else {
                // 没有网络时 only-if-cached
                int maxStale = 60 * 60 * 24 * 28;
                originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
            return originalResponse;
        }
    }
}
